/*
 * Recycles Matrix and Vector objects so callers can reuse them instead of allocating new ones.
 * initialize must run before any use, because every other class reaches the pool through the
 * static instance. Each kind has its own free list and in-use counter, guarded by a lock on that
 * list. Obtaining takes the most recently recycled object, or a new one when the list is empty,
 * and hands it out reset.
 */
package com.taldaria.gamestudio.game.matrix;

import math.linear.Matrix;
import math.linear.Vector;

import java.util.ArrayList;

public final class MatrixPool
{
  protected ArrayList freeVectors;
  protected int vectorsInUse;
  protected ArrayList freeMatrices;
  protected int matricesInUse;
  public static MatrixPool instance;

  public final Vector vectorOf(double x, double y, double z)
  {
    Vector vector = obtainVector();
    vector.x = x;
    vector.y = y;
    vector.z = z;

    return vector;
  }

  public static void initialize()
  {
    instance = new MatrixPool();
  }

  public final void recycleMatrix(Matrix matrix)
  {
    synchronized (this.freeMatrices)
    {
      this.matricesInUse--;
      this.freeMatrices.add(matrix);
    }
  }

  public final void recycleVector(Vector vector)
  {
    synchronized (this.freeVectors)
    {
      this.vectorsInUse--;
      this.freeVectors.add(vector);
    }
  }

  private MatrixPool()
  {
    this.freeVectors = new ArrayList(64);
    this.freeMatrices = new ArrayList(64);
  }

  public final Matrix obtainMatrix()
  {
    Matrix matrix;
    synchronized (this.freeMatrices)
    {
      this.matricesInUse++;
      if (this.freeMatrices.size() > 0)
      {
        int i = this.freeMatrices.size();
        matrix = (Matrix)this.freeMatrices.remove(i - 1);
      }
      else
      {
        matrix = new Matrix();
      }

      // Reused and new matrices are both reset to identity, so callers never see a recycled
      // matrix's old entries.
      Matrix.setIdentity(matrix);

      return matrix;
    }
  }

  public final Vector obtainVector()
  {
    synchronized (this.freeVectors)
    {
      this.vectorsInUse++;
      Vector vector = null;
      if (this.freeVectors.size() > 0)
      {
        int i = this.freeVectors.size();
        vector = (Vector)this.freeVectors.remove(i - 1);

        // Recycled vectors are zeroed so their old coordinates do not reach the new caller.
        vector.x = (vector.y = vector.z = 0.0D);
      }

      if (vector == null)
        vector = new Vector();

      return vector;
    }
  }
}
