// Stand-in for Firebase platform-info LibraryVersionComponent.VersionExtractor (only dead code in AppUtils uses it).
package D0;

public interface e_2 {
}
