/*
 * Declares the hook through which the application component injects EyeGymApp;
 * Hilt_EyeGymApp.hiltInternalInject casts its component to this and calls it at most once.
 */
package ego.emy.eyegym;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EyeGymApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface EyeGymApp_GeneratedInjector {
  void injectEyeGymApp(EyeGymApp eyeGymApp);
}
