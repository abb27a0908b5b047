/*
 * Keeps a time-ordered queue of skid marks, tests the newest ones against vehicles each frame,
 * knocks a hit vehicle into a tumble, and draws all marks as one ribbon. addMark appends pooled
 * marks under the queue lock. update takes a snapshot of the queue, flags marks older than the
 * timeout, builds world-space boxes for the newest five live marks, and calls applySkid on each
 * vehicle's first hit. It then removes flagged marks and returns them to the pool. render takes
 * its own snapshot and emits one ribbon strip from the first mark to the last, and the queue
 * object is the lock every reading or changing path shares.
 */
package com.taldaria.gamestudio.skidmark;

import android.util.FloatMath;

import engine.core.util.memory.pool.Pool;
import app.geometry.CollisionDetector;
import app.geometry.Circle;
import app.geometry.Polygon;
import app.geometry.Rectangle;
import app.geometry.Transform;
import app.geometry.Vector2;

import math.linear.MatrixUtil;
import math.linear.Vector;
import math.linear.VectorMath;

import com.taldaria.gamestudio.GameConstants;
import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.cache.BoundedCacheQueue;
import com.taldaria.gamestudio.game.effects.RibbonRenderer;
import com.taldaria.gamestudio.game.matrix.MatrixPool;
import com.taldaria.gamestudio.game.matrix.MatrixStack;
import com.taldaria.gamestudio.game.render.GameObject;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.scene.ActorState;
import com.taldaria.gamestudio.scene.ModelActor;

import java.util.Iterator;
import java.util.Random;

public final class SkidMarkSystem extends GameObject {

  /**
   * Values passed to ribbon.setStyle in frames where no mark is live; one is picked at random each
   * such frame.
   */
  private static int[] soundIds = {101, 102, 103, 104, 105, 106};

  public static void initialize() {}

  /**
   * Length of the vehicles array that sensor.collectEntities fills on each update.
   */
  private final int capacity = 32;

  private BoundedCacheQueue markList = null;
  private Pool markPool = new SkidMarkPool(this);
  /**
   * Separate snapshot array for render, so drawing doesn't share update's working array.
   */
  private SkidMark[] renderMarks = null;
  /**
   * Update's working snapshot of the queue; after expiry, the live marks are shifted down to index
   * 0.
   */
  private SkidMark[] marks = null;
  private ModelActor[] vehicles = null;
  private RibbonRenderer ribbon = null;
  private Random random = new Random();

  private float markWidth = 12f;

  /**
   * After the boxes are built it is reset to identity and passed as the box transform, because box
   * vertices are already in world space.
   */
  private Transform xform = null;
  private Transform otherXform = null;
  private Transform tempXform = null;

  /**
   * Five reusable rectangles, one per tested mark; a mark points into this array only for the
   * frame that built it.
   */
  private Rectangle[] boxes = null;
  private Polygon bounds = null;
  private Circle testPoint = null;
  private MatrixStack matrixStack = null;
  private Vector leftAnchor = new Vector();
  private Vector rightAnchor = new Vector();
  private GameWorld sensor = null;
  private CollisionDetector collisionTester = null;

  public boolean paused = false;
  public boolean disabled = false;
  private SkidMarkListener listener = InputTracker.IDLE;

  public SkidMarkSystem(GameSession game) {
    super(game);

    sensor = game.world;

    markWidth = 12f;

    markList = new BoundedCacheQueue(64);
    marks = new SkidMark[64];
    renderMarks = new SkidMark[64];
    ribbon = new RibbonRenderer();
    vehicles = new ModelActor[capacity];
    xform = new Transform();
    otherXform = new Transform();
    tempXform = new Transform();
    bounds = new Polygon();
    testPoint = new Circle();
    boxes = new Rectangle[5];
    for (int i = 0; i < 5; i++) boxes[i] = new Rectangle(0f, 0f);
    Vector2[] hitPoints = new Vector2[3];
    for (int i = 0; i < 3; i++) hitPoints[i] = new Vector2();
    bounds.vertices = hitPoints;
    collisionTester = new CollisionDetector();
    matrixStack = new MatrixStack();
  }

  /**
   * Copies the queue into the array while holding its lock, the same lock addMark, update's
   * cleanup and clearMarks take, so the copy can't change halfway; returns the number copied, in
   * queue order.
   */
  private int fillMarks(SkidMark renderSkids[]) {
    int size;
    synchronized (markList) {
      size = markList.size();
      markList.toArray(renderSkids);
    }
    return size;
  }

  /**
   * Takes a pooled mark, sets every field and stamps it with the session clock so update can age
   * it out; does nothing while disabled.
   */
  public final void addMark(float x, float y, float length, float distance, float leftOffset, float rightOffset, float heading) {
    if (disabled) return;
    synchronized (markList) {
      SkidMark mark = (SkidMark) markPool.obtain();
      mark.posX = x;
      mark.posY = y;
      mark.rightOffset = rightOffset;
      mark.leftOffset = leftOffset;
      mark.distance = distance;
      mark.length = length;
      mark.heading = heading;
      mark.alive = true;
      mark.time = session.getTotalTime();
      markList.add(mark);
    }
  }

  public final void setListener(SkidMarkListener listener) {
    this.listener = listener;
  }

  /**
   * Switches the vehicle to its own matrix and derives its motion from the mark heading h.
   * Velocity is (sin(h+π/2), −cos(h+π/2)) times a random speed in [3, 5), so h = 0 gives (speed,
   * 0). The method ends by notifying the listener and playing the sound indexed by the model's
   * partIndex.
   */
  private void applySkid(ModelActor vehicle, SkidMark mark) {
    vehicle.useCustomMatrix = true;
    vehicle.delay = 5f;
    vehicle.timeAlive = mark.heading;
    // timeAlive was just set to mark.heading, so both factors come from the same angle.
    float headingSin = (float) Math.sin(vehicle.timeAlive + Math.PI / 2);
    float headingCos = (float) Math.cos(mark.heading + Math.PI / 2);
    vehicle.upAxis.x = headingCos * (double) -1.2f;
    vehicle.upAxis.y = headingSin * (double) -1.2f;
    vehicle.upAxis.z = -1.2f * vehicle.upAxis.z;
    // z is forced to 1 before normalising, so for h = 0 upAxis is (0, −1.2, 1) / 1.562 ≈ (0,
    // −0.77, 0.64).
    vehicle.upAxis.z = 1.0d;
    double len = vehicle.upAxis.length();
    if (len == 0.0d) {
      vehicle.upAxis.x = 1.0d;
      vehicle.upAxis.y = 0.0d;
      vehicle.upAxis.z = 0.0d;
    } else {
      vehicle.upAxis.x /= len;
      vehicle.upAxis.y /= len;
      vehicle.upAxis.z /= len;
    }
    float accelFactor = vehicle.spinAccel * 0.25f;
    vehicle.blendStart = 0f;
    vehicle.accelY = VectorMath.project(vehicle.rotationAxis, accelFactor, vehicle.upAxis, -3.5f, vehicle.axisC);
    vehicle.accelX = VectorMath.project(vehicle.rotationAxis, accelFactor, vehicle.upAxis, 3.5f, vehicle.axisB);
    vehicle.spinSpeed = 0;
    float speed = random.nextFloat() * 2f + 3f;
    float x = headingSin * speed;
    float y = -headingCos * speed;
    vehicle.speedX = x;
    vehicle.speedY = y;
    vehicle.posX = 1f * x;
    vehicle.posY = 1f * y;
    Vector axis = vehicle.rotationAxis;
    float angle = vehicle.angle;
    Vector heading2 = vehicle.model.axis;
    float time = vehicle.timeAlive;
    double[] dst = vehicle.matrixD;
    boolean flip = false;

    // Starts from a fresh matrix rotated by the vehicle's angle about its rotation axis; the final
    // result is copied into matrixD.
    matrixStack.freeMatrix();
    matrixStack.rotateDegrees(angle, axis);

    // Tilt the model so its rotated forward axis follows the skid heading.
    Vector top = matrixStack.transformVector(heading2);
    // Target direction in the XY plane at the mark heading.
    axis = MatrixPool.instance.vectorOf(Math.cos(time), Math.sin(time), 0.0d);
    Vector talm = top.cross(axis);

    // A negative dot means the two directions are more than 90° apart; the vehicle records this as
    // flipped and the correction axis is negated.
    double dot = top.x * axis.x + top.y * axis.y + top.z * axis.z;
    if (dot < 0.0d) flip = true;

    // Length of the cross product, used below as the sine of the correction angle through asin.
    double rotAngle = talm.length();

    // Below 0.001 the directions count as parallel and the matrix is kept as is, so a near-zero
    // axis is never normalised; each pooled vector is recycled on both branches.
    if (rotAngle < 0.001d) {
      MatrixUtil.copy(matrixStack.getMatrix(), dst);

      MatrixPool.instance.recycleVector(top);
      MatrixPool.instance.recycleVector(talm);
      MatrixPool.instance.recycleVector(axis);
    } else {
      if (flip) {
        talm.x *= -1.0d;
        talm.y *= -1.0d;
        talm.z *= -1.0d;
      }

      Vector axis2 = talm.normalized();
      matrixStack.rotateRadians(Math.asin(rotAngle), axis2);

      MatrixUtil.copy(matrixStack.getMatrix(), dst);

      MatrixPool.instance.recycleVector(axis);
      MatrixPool.instance.recycleVector(axis2);
      MatrixPool.instance.recycleVector(top);
      MatrixPool.instance.recycleVector(talm);
    }

    // Copies the double matrix into the float matrix element by element.
    for (int i = 0, length = vehicle.matrixD.length; i < length; i++) {
      vehicle.matrixF[i] = (float) vehicle.matrixD[i];
    }

    vehicle.flipped = flip;
    vehicle.trailing = true;
    listener.onSkidMark(vehicle, mark);
    session.soundPlayer.play(vehicle.model.partIndex);
  }

  public final void update(GameSession game) {
    int size = fillMarks(marks);
    long frameTime = game.getTotalTime();
    int firstMarkToRender = -1;

    // Expire marks older than the timeout; they are at the front of the list.
    for (int i = 0; i < size; i++) {
      SkidMark mark = marks[i];
      long age = frameTime - mark.time;
      // Stops at the first mark inside the timeout, which relies on the queue being ordered oldest
      // first; expired marks stay queued, flagged, until the cleanup at the end.
      if (age <= GameConstants.timeout) break;
      mark.alive = false;
      // Index of the newest expired mark, or −1 if none expired.
      firstMarkToRender = i;
    }

    int vehicleCount = sensor.collectEntities(vehicles);
    ModelActor[] actors = vehicles;
    // Flags every vehicle's cached bounds as stale so they are recomputed before the bounds test
    // below.
    for (int i = 0; i < vehicleCount; i++) actors[i].state.dirty = true;

    if (!paused) {
      SkidMark[] marks2 = marks;
      // With 10 marks of which indices 0..2 expired, firstMarkToRender is 2 and the 7 live marks
      // move to 0..6; with none expired it is −1 and all marks stay.
      int liveSkids = size - firstMarkToRender - 1;
      System.arraycopy(marks2, firstMarkToRender + 1, marks2, 0, liveSkids);

      // With no live mark the ribbon style is picked again at random and no vehicle is tested.
      if (liveSkids == 0) {
        int i = random.nextInt(soundIds.length);
        ribbon.setStyle(soundIds[i]);
      } else {
        // Only the newest five marks are tested against vehicles.
        int markBoxCount = liveSkids - 6;
        // With 8 live marks the bound is 2, so indices 7 down to 3 get boxes. The box count never
        // exceeds the five-slot boxes array.
        if (markBoxCount < -1) markBoxCount = -1;

        // writeIndex walks the boxes array from 0 while readIndex starts at the newest live mark.
        int writeIndex = 0;
        int readIndex = liveSkids - 1;

        for (int i = readIndex; i > markBoxCount; i--) {
          SkidMark mark = marks[i];
          Rectangle box = boxes[writeIndex];
          mark.box = null;
          float halfWidth = markWidth;
          float length = mark.length;
          // The box is markWidth wide and runs the mark length back along local −Y; with width 12
          // and length 20 its corners are (−6,0), (−6,−20), (6,−20), (6,0) before rotation.
          box.width = halfWidth;
          box.height = length;
          Vector2 bc = box.center;
          bc.posX = 0f;
          bc.posY = 0f;

          halfWidth /= 2f;

          Vector2[] corners = box.vertices;

          Vector2 c0 = corners[0];
          c0.posX = -halfWidth;
          c0.posY = 0f;

          Vector2 c1 = corners[1];
          c1.posX = -halfWidth;
          c1.posY = -length;

          Vector2 c2 = corners[2];
          c2.posX = halfWidth;
          c2.posY = -length;

          Vector2 c3 = corners[3];
          c3.posX = halfWidth;
          c3.posY = 0f;

          // Rotate by the heading, then shift to the mark position, moving the corners and center
          // into world space in place.
          xform.reset();
          xform.rotate(mark.heading);
          xform.tx += mark.posX;
          xform.ty += mark.posY;

          for (Vector2 v : box.vertices) xform.transformInPlace(v);
          xform.transformInPlace(box.center);

          xform.reset();

          float minX, minY, maxX, maxY;

          int l2 = box.vertices.length;

          // Axis-aligned bounds of the rotated corners.
          minX = minY = Float.MAX_VALUE;
          maxX = maxY = -Float.MAX_VALUE;

          for (int n = 0; n < l2; n++) {
            Vector2 v = box.vertices[n];

            if (v.posX < minX) minX = v.posX;
            if (v.posX > maxX) maxX = v.posX;

            if (v.posY < minY) minY = v.posY;
            if (v.posY > maxY) maxY = v.posY;
          }

          // The box's minX/maxX fields receive the Y range and minY/maxY the X range; both overlap
          // tests below read them with this same pairing.
          box.minX = minY;
          box.maxX = maxY;
          box.minY = minX;
          box.maxY = maxX;
          mark.box = box;
          writeIndex++;
        }

        // paused is checked again for each vehicle and mark, so setting it during the loop stops
        // the remaining tests.
        for (int n = 0; n < vehicleCount && !paused; n++) {
          ModelActor vehicle = vehicles[n];

          boolean skipVehicle = listener.shouldSkip(vehicle);

          if (!skipVehicle) {
            // A vehicle is tested only if the listener allows it and it is drawn in front, visible
            // and not already on a custom matrix; applySkid sets useCustomMatrix, so a hit vehicle
            // is skipped for as long as that flag stays set.
            skipVehicle = !(vehicle.drawFront && !vehicle.useCustomMatrix && vehicle.visible);
          }

          if (skipVehicle) continue;

          // Walks the same newest-first marks that received boxes; the first hit applies the skid
          // and ends this vehicle's tests.
          markLoop: for (int i = readIndex; i > markBoxCount && !paused; i--) {
            SkidMark mark = marks[i];
            // Models with usesTable get a circle-versus-box test first; on a miss, control falls
            // through to the general bounds test below.
            boolean rectIntersection = vehicle.model.usesTable;

            if (rectIntersection) {
              Rectangle box = mark.box;
              float vehicleX = vehicle.getX();
              float vehicleY = vehicle.getY();
              float radius = vehicle.model.spread;

              // Cheap rejection that compares the circle's X and Y span with the box bounds before
              // the full collision call.
              if (box.minY >= vehicleX + radius || box.maxY <= vehicleX - radius
                      || box.maxX <= vehicleY - radius || box.minX >= vehicleY + radius) {
                rectIntersection = false;
              } else {
                Circle testPoint = this.testPoint;
                float posX = vehicle.getX();
                float posY = vehicle.getY();
                Vector2 center = testPoint.center;
                center.posX = posX;
                center.posY = posY;
                testPoint.radius = radius;
                // The circle center is already in world coordinates, so both transforms passed to
                // collides are identity.
                tempXform.reset();
                rectIntersection = collisionTester.collides(testPoint, tempXform, box, xform);
              }
              if (rectIntersection) {
                applySkid(vehicle, mark);
                break markLoop;
              }
            }

            ActorState state = vehicle.state;
            Polygon markBox = mark.box;
            // Recomputes the vehicle's bounds while dirty is set, which update does for every
            // vehicle above.
            if (state.dirty) vehicle.integrate(matrixStack, leftAnchor, rightAnchor);

            // Overlap of the vehicle's state bounds with the box, using the same field pairing,
            // before the exact vehicle.collide check.
            if (markBox.minY < state.maxX && state.minX < markBox.maxY
                    && markBox.maxX > state.minY && state.maxY > markBox.minX) {
              if (vehicle.collide(collisionTester, otherXform, mark, xform)) {
                applySkid(vehicle, mark);
                break;
              }
            }
          }
        }
      }
    }

    // Expired marks are removed and returned to the pool here, under the lock, and not in the
    // expiry loop.
    synchronized (markList) {
      Iterator it = markList.iterator();
      while (it.hasNext()) {
        SkidMark mark = (SkidMark) it.next();
        if (mark.alive == false) {
          it.remove();
          mark.release();
        }
      }
    }

    listener.onFrameEnd(game);
  }

  public final void render(MatrixRenderer mv) {

    // Takes its own snapshot, so it doesn't depend on update's marks array.
    int numMarks = fillMarks(renderMarks);

    if (numMarks == 0) return;

    int numSlices = numMarks;

    // Total texture-space length is 10 plus every mark length; with lengths 5 and 5 it is 20.
    float markCoordLength = 10f;

    for (int i = 0; i < numMarks; i++) {
      SkidMark mark = renderMarks[i];
      markCoordLength += mark.length;
    }

    float texHeight = 1f / ResourceProvider.textureLength;
    // With markWidth 12 and a total of 20, texScale is 0.3, so xs is 1.5 after the first mark and
    // 3.0 after the second.
    float texScale = markWidth / markCoordLength * 0.5f;
    ribbon.begin();

    SkidMark mark = renderMarks[0];

    float length = mark.length;
    float x = mark.posX;
    float y = mark.posY;
    float rot = mark.heading;
    float xs = texScale * length;
    float ys = texHeight * length;

    // The first mark starts the strip; each later mark adds a segment carrying the running texture
    // coordinates xs and ys.
    ribbon.addStart(x, y, rot, xs, length, ys);

    for (int i = 1; i < numSlices; i++) {
      mark = renderMarks[i];

      length = mark.length;
      x = mark.posX;
      y = mark.posY;
      rot = mark.heading;
      xs += texScale * length;
      ys += texHeight * length;

      ribbon.addSegment(x, y, rot, xs, ys);
    }

    SkidMark last = renderMarks[numSlices - 1];
    float r = last.heading;

    // Perpendicular to the last heading; the end point lies markWidth along it from the last
    // mark's position.
    float orthoX = -FloatMath.sin(r);
    float orthoY = FloatMath.cos(r);

    float xOff = markWidth;
    float yOff = last.posX + orthoX * xOff;
    float zOff = last.posY + orthoY * xOff;
    ribbon.addEnd(yOff, zOff, markCoordLength * texHeight);

    ribbon.end();
    ribbon.draw(mv);
  }

  /**
   * Empties the queue at once, flagging each mark dead and returning it to the pool under the same
   * lock as addMark and update.
   */
  public final void clearMarks() {
    synchronized (markList) {
      Iterator it = markList.iterator();
      while (it.hasNext()) {
        SkidMark mark = (SkidMark) it.next();
        mark.alive = false;
        it.remove();
        mark.release();
      }
    }
  }
}
