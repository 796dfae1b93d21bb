package plugin;

/** Holds the activity binding that the scanner plugin is attached with. */
public class BindingHolder {
    public Object binding;
}
