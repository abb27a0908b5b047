/*
 * Tests ModelReader.readMesh. triangleMesh writes one mesh section with DataOutputStream, and the
 * tests read it back into a MeshData and check values at known byte offsets of its buffers. One
 * read goes through a stream that hands out at most 5 bytes per call. fileOrder is a static, so
 * each test's change is undone afterwards.
 */
package com.taldaria.gamestudio.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

import org.junit.After;
import org.junit.Test;

public class ModelReaderTest {
  /**
   * JUnit builds a new instance per test, so this holds the order as it stood before that test.
   */
  private final ByteOrder savedOrder = ModelReader.fileOrder;

  @After
  public void restoreFileOrder() {
    ModelReader.fileOrder = savedOrder;
  }

  /** One triangle mesh section in the layout readMesh parses, big-endian. */
  private static byte[] triangleMesh(int flag) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(flag);
    if (flag != 0) {
      out.writeInt(3);
      for (int i = 0; i < 3; i++) out.writeShort(i);
      float[] vertices = {-1, 0, 0, 1, 0, 0, 0, 1, 0};
      out.writeInt(vertices.length);
      for (float v : vertices) out.writeFloat(v);
      out.writeInt(6);
      for (int i = 0; i < 6; i++) out.writeFloat(i / 10f);
      out.writeInt(0);
    }
    return bytes.toByteArray();
  }

  @Test
  public void readsMeshSections() throws IOException {
    ModelReader.fileOrder = ByteOrder.BIG_ENDIAN;
    MeshData mesh = new MeshData();
    ModelReader.readMesh(mesh, new ByteArrayInputStream(triangleMesh(1)), new byte[131072]);
    assertTrue(mesh.loaded);
    assertEquals(3, mesh.vertexCount);
    // colors receives the three shorts 0, 1, 2; byte offset 4 is the third.
    assertEquals(2, mesh.colors.getShort(4));
    // Byte 12 is the fourth float, vertices[3] = 1; byte 20 of texCoords is the sixth float, 5 /
    // 10 = 0.5.
    assertEquals(1f, mesh.vertices.getFloat(12), 0f);
    assertEquals(0.5f, mesh.texCoords.getFloat(20), 0f);

    // An asset stream may hand over fewer bytes than asked for on each read.
    MeshData pieces = new MeshData();
    ModelReader.readMesh(pieces, new ByteArrayInputStream(triangleMesh(1)) {
      @Override
      public synchronized int read(byte[] b, int off, int len) {
        return super.read(b, off, Math.min(len, 5));
      }
    }, new byte[131072]);
    assertEquals(1f, pieces.vertices.getFloat(12), 0f);
    assertEquals(0.5f, pieces.texCoords.getFloat(20), 0f);
  }

  @Test
  public void zeroFlagLeavesMeshUnloaded() throws IOException {
    MeshData mesh = new MeshData();
    // A zero flag reads as zero in either byte order, so fileOrder is left alone; the stream holds
    // only that 4-byte flag.
    ModelReader.readMesh(mesh, new ByteArrayInputStream(triangleMesh(0)), new byte[16]);
    assertFalse(mesh.loaded);
  }
}
