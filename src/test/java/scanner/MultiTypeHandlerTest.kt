/*
 * Tests for MultiTypeHandler, whose constructor form decides which role it plays. The roles are
 * the scanner plugin's channels and image scans, HTTP call callbacks, recorder setup callbacks,
 * the audio buffer callback, emoji handling, extractor loading, encoder profiles, and small
 * converters and helpers. The tests share boom, so assertSame can check that the same failure is
 * passed on, and direct, which runs tasks inline so callbacks finish before the assertions.
 * configured builds a recorder in a given state and runs the setup success callback on it.
 */
package scanner

import android.os.Looper.getMainLooper
import android.widget.EditText
import androidx.camera.core.impl.*
import androidx.camera.core.impl.EncoderProfilesProxy.*
import androidx.camera.video.*
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.*
import androidx.camera.video.internal.encoder.*
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk
import com.google.zxing.BarcodeFormat.QR_CODE
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpServer
import java.io.*
import java.nio.ByteBuffer
import java.util.concurrent.*
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MultiTypeHandlerTest {
    private val boom = RuntimeException()
    private val direct = Executor { it.run() }

    @Test
    fun scannerPlugin() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.N_2::class.java).setup().get()
        val engine = activity.engine
        // Scan replies can arrive after the call returns, so this polls up to 999 times, sleeping
        // 10 ms and idling the main looper each time, which is about ten seconds at most. reply!!
        // then throws if nothing came.
        fun send(method: String, arguments: Any?, channelName: String = "com.scanner_dev/r_scan"): Any? {
            var reply: Array<Any?>? = null
            engine.dartSide.send(channelName, channel.Call(method, arguments)) { reply = arrayOf(it) }
            for (i in 1..999) if (reply == null) { Thread.sleep(10); shadowOf(getMainLooper()).idle() }
            return reply!![0]
        }
        // The platform view factory creates a SurfaceView.
        assertTrue(engine.platformViews.create("com.scanner_dev/r_scan_view", activity, 1, null) is android.view.SurfaceView)
        // dispose on the camera method channel answers [null] even with no camera initialized.
        assertEquals(listOf(null), send("dispose", null, "com.scanner_dev/r_scan_camera/method"))
        val matrix = QRCodeWriter().encode("scanned", QR_CODE, 100, 100)
        val image = java.awt.image.BufferedImage(100, 100, 1)
        // Set matrix bits are drawn black (0) and the rest white (-1, all bits set); BufferedImage
        // type 1 is TYPE_INT_RGB.
        for (y in 0..99) for (x in 0..99) image.setRGB(x, y, if (matrix[x, y]) 0 else -1)
        val file = File.createTempFile("scan", ".png").also { javax.imageio.ImageIO.write(image, "png", it) }
        val png = file.readBytes()
        // Port 0 lets the system pick a free local port, which is read back for the URL.
        val server = HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
        // A response length of 0 makes HttpServer send the body chunked.
        server.createContext("/qr") { it.sendResponseHeaders(200, 0); it.responseBody.write(png); it.close() }
        val scans = mapOf("Url" to mapOf("url" to "http://127.0.0.1:${server.address.port}/qr"), "Path" to mapOf("path" to file.path), "Memory" to mapOf("uint8list" to png))
        // The same PNG decodes to ["scanned"] whether it is fetched by URL, read from a path or
        // passed as bytes.
        assertEquals(List(3) { listOf("scanned") }, scans.map { send("scanImage" + it.key, it.value) })
        server.stop(0)
        // A directory path answers [""], and the invalid port 99999 below answers [null].
        assertEquals(listOf(""), send("scanImagePath", mapOf("path" to file.parent)))
        assertEquals(listOf(null), send("scanImageUrl", mapOf("url" to "http://127.0.0.1:99999/x.png")))
        // Empty arguments give a distinct code per method: 1001 for Path, 1002 for Url and 1003
        // for Memory.
        assertEquals(listOf("1001", "1002", "1003"), listOf("Path", "Url", "Memory").map { (send("scanImage$it", mapOf<Int, Int>()) as List<*>)[0] })
    }

    @Test
    fun httpCalls() {
        val log = mutableListOf<Any?>()
        val callback = object : http.Callback {
            // The body is logged first, and the check then throws for a body of 42.
            override fun onResponse(call: http.Call, response: http.Response) = check(log.add(response.body) && response.body != 42)
            override fun onFailure(call: http.Call, t: Throwable) { log += t.message }
        }
        val call = http.RawClientCall(String::toInt)
        // Without an executor, adapt returns the call itself; with one, it wraps the call in an
        // ExecutorCallbackCall.
        assertSame(call, MultiTypeHandler(1, null, null).adapt(call))
        val queued = mutableListOf<Runnable>()
        val executorCall = MultiTypeHandler(1, null, Executor { queued += it }).adapt(call) as http.ExecutorCallbackCall
        // The raw body "42" is parsed to 42 and logged. The check's throw doesn't escape, since
        // the test carries on. "x" fails parsing and its NumberFormatException message is logged
        // through onFailure, and "off" is logged straight from onRawFailure.
        MultiTypeHandler(1, callback, call).apply { onRawResponse(http.RawResponse("42")); onRawResponse(http.RawResponse("x")); onRawFailure(IOException("off")) }
        MultiTypeHandler(1, callback, executorCall).apply { onFailure(call, IOException("late")); onResponse(call, http.Response(null, 7)) }
        // The two callbacks through the executor call are only queued, so the log still holds
        // three entries until queued runs.
        assertEquals(3, log.size)
        queued.forEach { it.run() }
        assertEquals(listOf(42, "For input string: \"x\"", "off", "late", 7), log)
    }

    // Video encoder session state 4 is the state these setup cases expect before the success
    // callback runs.
    private fun configured(state: RecorderState, sourceState: Int = 0) = Recorder().apply {
        sequentialExecutor = direct; this.state = state; this.sourceState = sourceState; pendingRecordingRecord = RecordingRecord()
        videoEncoderSession = VideoEncoderSession().apply { videoEncoder = EncoderImpl(android.media.MediaFormat(), VideoEncoderInfoImpl(VideoSpec.BITRATE_RANGE_AUTO)); this.state = 4 }
        MultiTypeHandler(5, videoEncoderSession, SetupVideoTask(this, 0, null)).onSuccess(videoEncoderSession.videoEncoder)
    }

    @Test
    fun recorderSetup() {
        val recorder = Recorder().apply { sequentialExecutor = direct }
        var setups = 0
        val callback = MultiTypeHandler(5, null, SetupVideoTask(recorder, 1) { setups++ })
        callback.onFailure(boom)
        // A failure outside a pending state schedules a setup retry. Idling for the retry delay
        // runs it once, so setups becomes 1.
        ShadowLooper.idleMainLooper(Recorder.RETRY_SETUP_VIDEO_DELAY_MS, TimeUnit.MILLISECONDS)
        val pending = RecordingRecord()
        recorder.apply { state = RecorderState.PENDING_RECORDING; pendingRecordingRecord = pending }
        callback.onFailure(boom)
        // A failure while a recording is pending moves the recorder to ERROR with stream id -1. It
        // clears the pending record and finalizes it with code 7 and the same boom.
        assertEquals(listOf(1, RecorderState.ERROR, -1, null, 7, boom), listOf(setups, recorder.state, recorder.streamId, recorder.pendingRecordingRecord, pending.finalizedCode, pending.finalizedCause))
        val idle = configured(RecorderState.CONFIGURING)
        val session = idle.videoEncoderSession
        idle.sourceNonStreamingTimeout = CompletableFuture<Any>()
        session.readyToReleaseFuture.complete(session.videoEncoder)
        // After the session is ready to release, a configuring recorder goes to IDLING. It holds
        // the session's encoder, which reports released, and queues the session as
        // videoEncoderSessionToRelease.
        assertEquals(listOf(RecorderState.IDLING, session.videoEncoder, true, session), listOf(idle.state, idle.videoEncoder, session.videoEncoder.released, idle.videoEncoderSessionToRelease))
        val pendingStates = listOf(RecorderState.PENDING_RECORDING, RecorderState.PENDING_PAUSED)
        // PENDING_RECORDING becomes RECORDING, not paused, and PENDING_PAUSED becomes PAUSED,
        // paused.
        assertEquals(listOf(RecorderState.RECORDING, false, RecorderState.PAUSED, true), pendingStates.flatMap { configured(it).run { listOf(state, activeRecordingRecord.paused) } })
        // Running setup success in STOPPING raises an AssertionError.
        assertThrows(AssertionError::class.java) { configured(RecorderState.STOPPING) }
    }

    @Test
    fun audioAndEncoder() {
        val source = AudioSource().apply { bufferProvider = BufferProvider(); sendingAudio = true; callbackExecutor = direct }
        source.audioStream = AudioStreamImpl(byteArrayOf(39, 16, -40, -16))
        val audio = MultiTypeHandler(10, source.bufferProvider, source)
        fun fill() = InputBuffer(ByteBuffer.allocate(8)).also { audio.onSuccess(it) }
        val buffer = fill()
        // The four stream bytes go into the 8-byte buffer, which is limited to 4 and submitted,
        // and the amplitude comes out as 10000 / 32767.
        assertEquals(listOf(true, 4, 39.toByte(), 10000 / 32767.0), listOf(buffer.submitted, buffer.byteBuffer.limit(), buffer.byteBuffer[0], source.audioAmplitude))
        source.apply { muted = true; amplitudeTimestamp = 0 }
        // When muted, the data is zeroed and the amplitude is 0.
        assertEquals(listOf(0.toByte(), 0.0), listOf(fill().byteBuffer[0], source.audioAmplitude))
        val errors = futures.Completer()
        source.audioSourceCallback = MultiTypeHandler(2, errors, null)
        audio.onFailure(IllegalStateException())
        audio.onFailure(boom)
        // The callback's future fails with boom, not with the IllegalStateException sent before
        // it.
        assertSame(boom, errors.future.handle { _, t -> t }.get())
        source.bufferProvider = BufferProvider()
        // audio still holds the source's first provider, and with the source now on a different
        // one the filled buffer is not submitted.
        assertEquals(false, fill().submitted)
        val encoder = EncoderImpl(null, null)
        val entry = EncodedDataImpl().also { encoder.encodedDataSet += it }
        MultiTypeHandler(0, entry, MediaCodecCallback(encoder)).onFailure(boom)
        // A codec failure clears the encoded data set, records boom as the encoder's error and
        // leaves the error code at 0.
        assertEquals(listOf(true, boom, 0), encoder.run { listOf(encodedDataSet.isEmpty(), error, errorCode) })
    }

    @Test
    fun emoji() {
        val editText = EditText(getApplication())
        // Building the handler on an EditText registers its secondary as a text watcher and
        // installs the emoji editable factory.
        assertTrue(shadowOf(editText).watchers.contains(MultiTypeHandler(editText).secondary))
        assertSame(emoji.EmojiEditableFactory.instance, org.robolectric.util.ReflectionHelpers.getField(editText, "mEditableFactory"))
        val spans = MultiTypeHandler(1, true)
        // With EmojiElement(4), handleEmoji returns true and builds no result. With
        // EmojiElement(0), it builds a spannable whose span starts at index 1.
        assertTrue(spans.handleEmoji("a:)", 1, 3, emoji.EmojiElement(4)) && spans.getResult() == null)
        spans.handleEmoji("a:)", 1, 3, emoji.EmojiElement(0))
        val text = (spans.getResult() as emoji.SpannableWrapper).text
        assertEquals(1, text.getSpanStart(text.getSpans(0, 3, emoji.EmojiSpan::class.java)[0]))
    }

    // Loaded by class name, through a constructor that takes one String.
    class Found(val name: String) : extraction.MediaExtractor

    @Test
    fun extractorLoading() {
        val found = MultiTypeHandler(extensions.ExtensionLoader(Found::class.java.name, String::class.java))
        assertEquals("x", (found.createExtractor("x") as Found).name)
        // Found needs its String argument, so creating it with no arguments throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { found.createExtractor() }
        val missing = MultiTypeHandler(extensions.ExtensionLoader("no.Such"))
        // For a class that can't be found, createExtractor gives null and sets the secondary flag.
        assertEquals(listOf(null, true), listOf(missing.createExtractor(), (missing.secondary as AtomicBoolean).get()))
        val wrongType = MultiTypeHandler(extensions.ExtensionLoader("kotlin.Unit"))
        assertThrows(RuntimeException::class.java) { wrongType.createExtractor() }
        // For a class that isn't an extractor, it throws, and the flag stays false.
        assertFalse((wrongType.secondary as AtomicBoolean).get())
    }

    @Test
    fun encoderProfiles() {
        val video = VideoProfileProxy.create(2, "video/avc", 1_000_000, 30, 352, 288, 1, 8, 0, 0)
        // Only quality 1 has a profile, with one 352 × 288 video at 1,000,000 bit/s.
        val base = mapOf(1 to ImmutableEncoderProfilesProxy.create(30, 2, listOf(), listOf(video)))
        val provider = object : EncoderProfilesProvider {
            override fun getAll(quality: Int) = base[quality]
            override fun hasProfile(quality: Int) = quality in base
        }
        val quirks = Quirks(listOf(ExtraSupportedQualityQuirk()))
        ShadowBuild.setBrand("motorola")
        ShadowBuild.setModel("moto c")
        val profiles = MultiTypeHandler({ "1" }, provider, quirks)
        val scaled = profiles.getAll(4).videoProfiles[0]
        // Quality 4 is served at 720 × 480 with bitrate 3,409,090, which is 1,000,000 × (720 ×
        // 480) / (352 × 288) rounded down.
        assertEquals(listOf(720, 480, 3409090), listOf(scaled.width, scaled.height, scaled.bitrate))
        // With the quirk, quality 1 answers with the same profiles as quality 4, and hasProfile(4)
        // is true.
        assertEquals(listOf(profiles.getAll(4), true), listOf(profiles.getAll(1), profiles.hasProfile(4)))
        val gates = listOf("0" to "motorola", "1" to "other")
        // On camera "0" of the motorola brand, secondary is null; on camera "1" of another brand,
        // it is an empty map.
        assertEquals(listOf(null, mapOf<Int, Any>()), gates.map { (id, brand) -> ShadowBuild.setBrand(brand); MultiTypeHandler({ id }, provider, quirks).secondary })
    }

    @Test
    fun smallOnes() {
        assertArrayEquals(arrayOf("1", "2", "3", "4"), MultiTypeHandler(1, tuples.IntQuadruple(1, 2, 3, 4), null).toIntegerStrings())
        assertArrayEquals(arrayOf("5", "6"), MultiTypeHandler(1, null, tuples.LongPair(5L, 6L)).toLongStrings())
        val registry = components.PendingSourceRegistry()
        // Completing the pending source removes it from its registry.
        MultiTypeHandler(1, registry, components.PendingSource().also { registry.pendingSources += it }).onComplete(null)
        assertTrue(registry.pendingSources.isEmpty())
        val dependency = object : components.ComponentDependency {}
        val component = MultiTypeHandler(components.AppContextHolder(getApplication()), { dependency }, components.ComponentConfig(1)).get() as components.ConfiguredComponent
        // The built component gets the application context, the supplied dependency, and a config
        // whose value is 4 for an input of 1.
        assertEquals(listOf(getApplication(), dependency, 4), listOf(component.context, component.dependency, component.config.value))
        val record = MultiTypeHandler(25).serializeRecord(metadata.EventMessage("ab", "c", 1, 2, byteArrayOf(7, 8, 9)))
        val bytes = ByteBuffer.wrap(record)
        // The record starts with "ab\0c\0" (5 bytes), then the long 1 at offset 5 and the long 2
        // at offset 13, followed by the 3 data bytes: 5 + 8 + 8 + 3 = 24 bytes.
        assertEquals(listOf("ab\u0000c\u0000", 1L, 2L, 24), listOf(String(record, 0, 5), bytes.getLong(5), bytes.getLong(13), record.size))
    }
}
