package ads;

import b3.k_2;

public final class NativeAdFailListener extends b3.b_2 {

    public final int variant;
    public final NativeAdLoader loader;

    public NativeAdFailListener(NativeAdLoader nativeAdLoader, int variant) {
        this.variant = variant;
        this.loader = nativeAdLoader;
    }

    @Override
    public final void b(k_2 error) {
        // Both variants only clear loading, which lets loadAd or refreshAd start a new request.
        switch (this.variant) {
            case 0:
                this.loader.loading = false;
                break;
            default:
                this.loader.loading = false;
                break;
        }
    }
}
