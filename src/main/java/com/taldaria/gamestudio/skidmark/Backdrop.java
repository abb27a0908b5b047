/*
 * Builds one mesh sprite from frame 123 when constructed and draws it on every render. The mesh is
 * TouchState.rotation tall. Its width keeps the frame's aspect ratio at that height, and is raised
 * to TouchState.pressCount if it would be narrower.
 */
package com.taldaria.gamestudio.skidmark;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.render.GameObject;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.texture.TextureFrame;

public final class Backdrop extends GameObject {
   private MeshSprite grid = null;

   public Backdrop(GameSession session) {
      super(session);
      TextureFrame frame = this.resources.getFrame(123);
      float width = TouchState.rotation / frame.height * frame.width;
      int minWidth = TouchState.pressCount;
      float scaledWidth = width;
      // A 200x100 frame with rotation 480 gives width 960. That becomes 1080 if pressCount is
      // 1080.
      if(width < (float)minWidth) {
         scaledWidth = (float)minWidth;
      }

      this.grid = new MeshSprite(frame, scaledWidth, (float)TouchState.rotation);
   }

   public final void render(MatrixRenderer renderer) {
      this.grid.draw(renderer);
   }
}
