// Stand-in for LWJGL 2's GL11 (the renderer): not the real game. Nothing is shown: it keeps the
// matrix and attribute stack depths, the current transform's translation and turn, and counts
// what is drawn.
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
	/** translation (x, y, z) and the angle about the y axis of the current matrix */
	public static double[] transform = new double[4];
	private static final java.util.ArrayDeque<double[]> stack = new java.util.ArrayDeque<double[]>();
	private static boolean drawing;

	private GL11() {
	}

	public static void glPushMatrix() {
		stack.push(transform.clone());
		matrixDepth++;
	}

	public static void glPopMatrix() {
		if (matrixDepth == 0) throw new IllegalStateException("GL_STACK_UNDERFLOW: glPopMatrix");
		transform = stack.pop();
		matrixDepth--;
	}

	public static void glPushAttrib(int mask) {
		attribDepth++;
	}

	public static void glPopAttrib() {
		if (attribDepth == 0) throw new IllegalStateException("GL_STACK_UNDERFLOW: glPopAttrib");
		attribDepth--;
	}

	public static void glTranslated(double x, double y, double z) {
		double a = Math.toRadians(transform[3]);
		transform[0] += x * Math.cos(a) + z * Math.sin(a);
		transform[1] += y;
		transform[2] += -x * Math.sin(a) + z * Math.cos(a);
	}

	/** Only turns about the y axis are kept, the only ones the renderers make. */
	public static void glRotated(double angle, double x, double y, double z) {
		transform[3] += angle * Math.signum(y);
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

	public static void glNormal3d(double x, double y, double z) {
	}
}
