uniform mat4 mvp_matrix;
uniform mat4 modelview_matrix;
uniform float fog_end;
uniform float fog_len;
attribute vec3 v_position;
attribute vec2 v_uv;
varying vec2 uv;
varying float fog;
void main() {
	uv = v_uv;
	float depth = length((modelview_matrix * vec4(v_position, 1.0)).xyz);
	fog = clamp((fog_end - depth) / fog_len, 0.0, 1.0);
	gl_Position = mvp_matrix * vec4(v_position, 1.0);
}
