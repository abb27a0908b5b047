/*
 * Keeps a current transform plus a stack of up to 32 saved transforms, with all matrices taken
 * from and returned to MatrixPool.instance. push saves the current matrix and continues on a copy.
 * Rotations replace the current matrix with the product of a rotation and the current matrix. pop
 * discards the current matrix and restores the last saved one, and the transform methods apply the
 * current matrix to vectors.
 */
package com.taldaria.gamestudio.game.matrix;

import math.linear.Matrix;
import math.linear.Vector;

import java.util.ArrayList;

public final class MatrixStack
{
  private ArrayList stack;
  private Matrix matrix;
  private int depth;

  // Rotation about the given axis; the angle is in radians.
  private static Matrix rotationMatrix(double angle, Vector axis)
  {
    Matrix rotation = MatrixPool.instance.obtainMatrix();

    // Builds the matrix from the quaternion (axis·sin(θ/2), cos(θ/2)), which is a pure rotation
    // only for a unit-length axis. For θ = π/2 about (0,0,1), scaled z and w are both about 0.707,
    // giving m0 = 0, m1 = -1, m4 = 1, m5 = 0 and m10 = 1, a quarter turn in the x-y plane.
    double halfAngle = angle / 2.0D;
    double sinHalf = Math.sin(halfAngle);
    Vector scaled = axis.scale(sinHalf);
    double w = Math.cos(halfAngle);

    rotation.m0 = (1.0D - 2.0D * (scaled.y * scaled.y + scaled.z * scaled.z));
    rotation.m1 = (2.0D * scaled.x * scaled.y + -2.0D * w * scaled.z);
    rotation.m2 = (2.0D * scaled.x * scaled.z + 2.0D * w * scaled.y);

    rotation.m4 = (2.0D * w * scaled.z + 2.0D * scaled.x * scaled.y);
    rotation.m5 = (1.0D - 2.0D * (scaled.x * scaled.x + scaled.z * scaled.z));
    rotation.m6 = (2.0D * scaled.y * scaled.z + -2.0D * w * scaled.x);

    rotation.m8 = (2.0D * scaled.x * scaled.z + -2.0D * w * scaled.y);
    rotation.m9 = (2.0D * scaled.y * scaled.z + 2.0D * w * scaled.x);
    rotation.m10 = (1.0D - 2.0D * (scaled.x * scaled.x + scaled.y * scaled.y));

    // Entries not written here keep the values setIdentity gave them in obtainMatrix.
    rotation.m15 = 1.0D;

    MatrixPool.instance.recycleVector(scaled);

    return rotation;
  }

  public final Matrix getMatrix()
  {
    return this.matrix;
  }

  public final Vector transformVector(Vector vector)
  {
    Matrix current = this.matrix;
    // The result comes from the pool, so the caller owns it and can hand it back with
    // recycleVector.
    Vector result = MatrixPool.instance.obtainVector();

    Matrix.transform(current, vector, result);

    return result;
  }

  public final void transformInto(Vector source, Vector target)
  {
    Matrix.transform(this.matrix, source, target);
  }

  public final void rotateRadians(double angle, Vector axis)
  {
    Vector axisCopy = axis.copy();
    Matrix rotation = rotationMatrix(angle, axisCopy);
    Matrix previous = this.matrix;

    // The rotation is the left factor. The old current matrix is recycled only after the product
    // has been formed from it.
    this.matrix = rotation.multiply(this.matrix);

    MatrixPool.instance.recycleMatrix(previous);
    MatrixPool.instance.recycleMatrix(rotation);
    MatrixPool.instance.recycleVector(axisCopy);
  }

  public final void rotateDegrees(float angle, Vector axis)
  {
    Vector axisCopy = axis.copy();
    Matrix rotation = rotationMatrix(Math.toRadians(angle), axisCopy);
    Matrix previous = this.matrix;

    this.matrix = rotation.multiply(this.matrix);

    MatrixPool.instance.recycleMatrix(previous);
    MatrixPool.instance.recycleMatrix(rotation);
    MatrixPool.instance.recycleVector(axisCopy);
  }

  public final void freeMatrix()
  {
    // Only the current matrix is reset; matrices saved on the stack are untouched.
    Matrix.setIdentity(this.matrix);
  }

  public MatrixStack()
  {
    this.stack = new ArrayList(32);
    this.matrix = MatrixPool.instance.obtainMatrix();

    Matrix.setIdentity(this.matrix);
  }

  public final void pop()
  {
    // At depth 0 there is nothing saved, so pop leaves the current matrix in place.
    if (this.depth > 0)
    {
      this.depth--;
      // The current matrix is the pool copy made by push, so it goes back to the pool before the
      // saved one is restored.
      MatrixPool.instance.recycleMatrix(this.matrix);

      this.matrix = ((Matrix)this.stack.remove(this.depth));
    }
  }

  public final void push()
  {
    this.depth++;
    // The 33rd nested push throws, after depth has already been raised.
    if (this.depth > 32)
      throw new RuntimeException("matirx stack overflow");

    // The saved matrix itself goes on the stack and the current one becomes a field-by-field copy,
    // so later changes affect only the copy until pop.
    this.stack.add(this.matrix);

    MatrixPool pool = MatrixPool.instance;
    Matrix source = this.matrix;
    Matrix copy = pool.obtainMatrix();
    copy.m0 = source.m0;
    copy.m1 = source.m1;
    copy.m2 = source.m2;
    copy.m3 = source.m3;
    copy.m4 = source.m4;
    copy.m5 = source.m5;
    copy.m6 = source.m6;
    copy.m7 = source.m7;
    copy.m8 = source.m8;
    copy.m9 = source.m9;
    copy.m10 = source.m10;
    copy.m11 = source.m11;
    copy.m12 = source.m12;
    copy.m13 = source.m13;
    copy.m14 = source.m14;
    copy.m15 = source.m15;
    this.matrix = copy;
  }
}
