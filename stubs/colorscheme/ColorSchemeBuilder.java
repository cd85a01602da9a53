// Stand-in for androidx.browser internals (CustomColorSchemeParams.Builder); reached by no job.
package colorscheme;

public class ColorSchemeBuilder {
}
