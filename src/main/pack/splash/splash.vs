uniform mat4 uMVPMatrix;
uniform mat4 uUVMatrix;
attribute vec3 vPosition;
attribute vec2 v_uv;
varying vec2 uv;
void main() {
	uv = (uUVMatrix * vec4(v_uv, 0.0, 1.0)).xy;
	gl_Position = uMVPMatrix * vec4(vPosition, 1.0);
}
