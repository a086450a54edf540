// Stand-in for LWJGL 2's GL11 (the renderer): not the real game. Nothing is shown: it keeps the
// matrix and attribute stack depths, and counts what is drawn.
package org.lwjgl.opengl;

public final class GL11 {
	public static final int GL_TRIANGLES = 4;
	public static final int GL_QUADS = 7;
	public static final int GL_POLYGON = 9;

	public static int matrixDepth;
	public static int attribDepth;
	public static int vertices;
	public static int primitives;
	public static boolean lighting = true;
	private static boolean drawing;

	private GL11() {
	}

	public static void glPushMatrix() {
		matrixDepth++;
	}

	public static void glPopMatrix() {
		// Real OpenGL records GL_STACK_UNDERFLOW for glGetError instead of throwing; here an
		// underflow throws at once.
		if (matrixDepth == 0) throw new IllegalStateException("GL_STACK_UNDERFLOW: glPopMatrix");
		matrixDepth--;
	}

	public static void glPushAttrib(int mask) {
		attribDepth++;
	}

	public static void glPopAttrib() {
		if (attribDepth == 0) throw new IllegalStateException("GL_STACK_UNDERFLOW: glPopAttrib");
		attribDepth--;
	}

	/**
	 * No transform is kept; only the stack depths are tracked.
	 */
	public static void glTranslated(double x, double y, double z) {
	}

	public static void glRotated(double angle, double x, double y, double z) {
	}

	public static void glBegin(int mode) {
		if (drawing) throw new IllegalStateException("GL_INVALID_OPERATION: glBegin inside glBegin");
		drawing = true;
		primitives++;
	}

	public static void glEnd() {
		if (!drawing) throw new IllegalStateException("GL_INVALID_OPERATION: glEnd without glBegin");
		drawing = false;
	}

	public static void glVertex3d(double x, double y, double z) {
		vertices++;
	}

	public static void glTexCoord2d(double u, double v) {
	}
}
