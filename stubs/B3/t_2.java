// Stand-in for UMP's form failure listener (the consent SDK is not served).
package B3;

public final class t_2 {
    public t_2(int kind, Object callback) {
    }

    public void b(Object error) {
    }
}
