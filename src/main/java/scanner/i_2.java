package scanner;

/** The scanner plugin's binding holder, under the name its registration uses. */
public class i_2 extends plugin.BindingHolder {
}
