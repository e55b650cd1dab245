precision mediump float;
uniform vec4 color;
uniform vec4 fog_color;
uniform sampler2D sampler;
varying vec2 uv;
varying float fog;
void main() {
	vec4 c = texture2D(sampler, uv) * color;
	gl_FragColor = vec4(mix(fog_color.rgb, c.rgb, fog), c.a);
}
