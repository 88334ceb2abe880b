/*
 * Declares the method a component implements to inject dependencies into a MainActivity instance.
 */
package ego.emy.eyegym.feature.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
