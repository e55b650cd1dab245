precision mediump float;
uniform vec4 color;
uniform sampler2D sampler;
varying vec2 uv;
varying float light;
void main() {
	vec4 c = texture2D(sampler, uv) * color;
	gl_FragColor = vec4(c.rgb * light, c.a);
}
