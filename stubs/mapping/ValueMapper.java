/* Stand-in for the media library's value transform. */
package mapping;

public interface ValueMapper {
    Object transform(Object value);
}
