// Stand-in for lifecycle 1.1.1's ViewModelStoreOwner (not served), which FragmentActivity names.
package android.arch.lifecycle;

/**
 * Lacks getViewModelStore(), which the real interface declares.
 */
public interface ViewModelStoreOwner {
}
