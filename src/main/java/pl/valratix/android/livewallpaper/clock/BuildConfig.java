package pl.valratix.android.livewallpaper.clock;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
