/*
 * Shared Runnable that re-enables DebouncingOnClickListener by setting its static enabled flag to
 * true; the private constructor leaves instance as the only object.
 */
package butterknife.internal;

public final class DebounceEnabler implements Runnable {
  public static final DebounceEnabler instance = new DebounceEnabler();

  @Override public final void run() {
    DebouncingOnClickListener.enabled = true;
  }

  private DebounceEnabler() {}
}
