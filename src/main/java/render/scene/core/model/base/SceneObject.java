/*
 * Base class whose reset does nothing; subclasses override it to clear their own state.
 */
package render.scene.core.model.base;

/**
 * Base of the scene's sprites and actors; reset prepares an object for reuse.
 */
public class SceneObject
{
  public void reset()
  {
  }
}
