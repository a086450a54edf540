// Stand-in for GingaCore's MQO model: not the real library. Reads the objects of a Metasequoia
// text model (.mqo: "vertex N { x y z ... }" and "face N { n V(i ...) UV(u v ...) ... }")
// through the resource manager, and draws its faces with GL11.
package jp.evrinex.api.mqo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class MQO {
	private static final Pattern V = Pattern.compile("V\\(([^)]*)\\)");
	private static final Pattern UV = Pattern.compile("UV\\(([^)]*)\\)");

	/** Each face: its vertices as x, y, z, u, v. */
	private final List<double[][]> faces = new ArrayList<double[][]>();
	/** for tests: the model's file and the model drawn last */
	public final ResourceLocation location;
	public static MQO lastDrawn;

	public MQO(ResourceLocation location) throws IOException {
		this.location = location;
		try (BufferedReader r = new BufferedReader(new InputStreamReader(Minecraft.func_71410_x().func_110442_L().func_110536_a(location).func_110527_b(), StandardCharsets.UTF_8))) {
			List<double[]> vertices = new ArrayList<double[]>();
			for (String line = r.readLine(); line != null; line = r.readLine()) {
				line = line.trim();
				if (line.startsWith("Object ")) {
					vertices = new ArrayList<double[]>();
				} else if (line.startsWith("vertex ") && line.endsWith("{")) {
					for (line = r.readLine().trim(); !line.startsWith("}"); line = r.readLine().trim()) {
						String[] xyz = line.split("\\s+");
						vertices.add(new double[]{Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])});
					}
				} else if (line.startsWith("face ") && line.endsWith("{")) {
					for (line = r.readLine().trim(); !line.startsWith("}"); line = r.readLine().trim()) {
						faces.add(readFace(line, vertices));
					}
				}
			}
		} catch (RuntimeException e) {
			throw new IOException("Broken MQO model " + location + ": " + e, e);
		}
	}

	private static double[][] readFace(String line, List<double[]> vertices) {
		Matcher v = V.matcher(line);
		if (!v.find()) throw new IllegalArgumentException("face without V(): " + line);
		String[] index = v.group(1).trim().split("\\s+");
		Matcher uv = UV.matcher(line);
		String[] uvs = uv.find() ? uv.group(1).trim().split("\\s+") : null;
		double[][] face = new double[index.length][];
		for (int i = 0; i < index.length; i++) {
			double[] p = vertices.get(Integer.parseInt(index[i]));
			face[i] = new double[]{p[0], p[1], p[2], uvs == null ? 0 : Double.parseDouble(uvs[i * 2]), uvs == null ? 0 : Double.parseDouble(uvs[i * 2 + 1])};
		}
		return face;
	}

	public void draw() {
		lastDrawn = this;
		for (double[][] face : faces) {
			GL11.glBegin(face.length == 3 ? GL11.GL_TRIANGLES : face.length == 4 ? GL11.GL_QUADS : GL11.GL_POLYGON);
			for (double[] p : face) {
				GL11.glTexCoord2d(p[3], p[4]);
				GL11.glVertex3d(p[0], p[1], p[2]);
			}
			GL11.glEnd();
		}
	}
}
