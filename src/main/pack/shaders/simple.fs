precision mediump float;
uniform vec4 color;
uniform sampler2D sampler;
varying vec2 uv;
void main() {
	gl_FragColor = texture2D(sampler, uv) * color;
}
