package listeners;

/** The screen that receives the grave editor's taps; BackgroundView keeps it and casts it to MainActivity. */
public interface GraveTouchCallback {
}
