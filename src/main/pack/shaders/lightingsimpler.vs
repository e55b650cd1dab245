uniform mat4 mvp_matrix;
uniform mat4 mv_matrix;
uniform mat4 normal_matrix;
uniform vec3 light_dir;
attribute vec3 v_position;
attribute vec2 v_uv;
attribute vec3 v_normal;
varying vec2 uv;
varying float light;
void main() {
	uv = v_uv;
	vec3 n = normalize((normal_matrix * vec4(v_normal, 0.0)).xyz);
	light = 0.4 + 0.6 * max(dot(n, light_dir), 0.0);
	gl_Position = mvp_matrix * vec4(v_position, 1.0);
}
