#!/usr/bin/env python3
"""Packs the readable resource sources under SRC into the assets index.png and data.png of OUT.

Each file under SRC becomes one resource, named by its path under SRC:
  NAME.sp.xml    layout (XML, one element a widget, attributes as written)   -> NAME.sp
  NAME.im.txt    image atlas: "texture NAME", then "image u v sx sy" lines      -> NAME.im
  NAME.font.txt  the characters of a font, laid on a 16x16 grid of its texture  -> NAME.font
  NAME.lang.txt  language: its name on the first line, then "id=value" lines    -> NAME.lang
  NAME.vs/.fs    shader source, stored as a string                              -> NAME.vs/.fs
  NAME.png       texture: int32 byte count, then the PNG file as it is         -> NAME
  NAME.bin.txt   numbers: float32 each, int32 where written "i5", int16 "s5"   -> NAME
  *.meshes.txt   one mesh a line: "NAME normals|plain SHAPE numbers..."         -> NAME
Binary values are little-endian; a string is an int32 byte length and its UTF-8 bytes.
"""
import os
import struct
import sys
import xml.etree.ElementTree as ET


def i32(v):
    return struct.pack('<i', v)


def f32(*v):
    return struct.pack('<%df' % len(v), *v)


def string(s):
    b = s.encode('utf-8')
    return i32(len(b)) + b


def lines(path):
    with open(path, encoding='utf-8') as f:
        return [l.rstrip('\n') for l in f if l.strip() and not l.startswith('#')]


def layout(path):
    def record(e):
        out = string(e.tag) + i32(len(e.attrib))
        for k, v in e.attrib.items():
            out += string(k) + string(v)
        out += i32(len(e))
        for c in e:
            out += record(c)
        return out
    return record(ET.parse(path).getroot())


def atlas(path):
    rows = [l.split() for l in lines(path)]
    out = string(rows[0][1]) + i32(len(rows) - 1)
    for r in rows[1:]:
        out += string(r[0]) + f32(*map(float, r[1:5]))
    return out


def font(path):
    chars = ''.join(lines(path))
    out = struct.pack('<h', len(chars))
    for i, c in enumerate(chars):
        out += i32(ord(c)) + f32((i % 16) / 16.0, (i // 16) / 16.0, 1 / 16.0, 1 / 16.0)
    return out


def numbers(path):
    out = b''
    for l in lines(path):
        for t in l.split('#')[0].split():
            out += i32(int(t[1:])) if t[0] == 'i' else struct.pack('<h', int(t[1:])) if t[0] == 's' else f32(float(t))
    return out


def language(path):
    rows = lines(path)
    out = string(rows[0]) + i32(len(rows) - 1)
    for r in rows[1:]:
        k, v = r.split('=', 1)
        out += string(k) + string(v)
    return out


# Mesh shapes; each face is a quad (x, y, z, u, v) x 4 counter-clockwise seen from outside, with its normal.
def box(x0, y0, z0, x1, y1, z1):
    return [
        ([(x0, y0, z1), (x1, y0, z1), (x1, y1, z1), (x0, y1, z1)], (0, 0, 1)),
        ([(x1, y0, z0), (x0, y0, z0), (x0, y1, z0), (x1, y1, z0)], (0, 0, -1)),
        ([(x1, y0, z1), (x1, y0, z0), (x1, y1, z0), (x1, y1, z1)], (1, 0, 0)),
        ([(x0, y0, z0), (x0, y0, z1), (x0, y1, z1), (x0, y1, z0)], (-1, 0, 0)),
        ([(x0, y1, z1), (x1, y1, z1), (x1, y1, z0), (x0, y1, z0)], (0, 1, 0)),
        ([(x0, y0, z0), (x1, y0, z0), (x1, y0, z1), (x0, y0, z1)], (0, -1, 0)),
    ]


def rect(x0, y0, x1, y1):
    """A quad in the xy plane at z 0, uv (0,0) at (x0,y1) and (1,1) at (x1,y0)."""
    return [([(x0, y0, 0), (x1, y0, 0), (x1, y1, 0), (x0, y1, 0)], (0, 0, 1))]


def ground(x0, z0, x1, z1, y=0.0):
    """A quad in the xz plane at height y, facing up."""
    return [([(x0, y, z1), (x1, y, z1), (x1, y, z0), (x0, y, z0)], (0, 1, 0))]


SHAPES = {'box': box, 'rect': rect, 'ground': ground}
UV = [(0, 1), (1, 1), (1, 0), (0, 0)]


def mesh(normals, faces):
    fpv = 8 if normals else 5
    verts, idx = [], []
    for quad, n in faces:
        base = len(verts) // fpv
        for (x, y, z), (u, v) in zip(quad, UV):
            verts += [x, y, z, u, v] + (list(n) if normals else [])
        idx += [base, base + 1, base + 2, base, base + 2, base + 3]
    return (i32(len(verts) // fpv) + i32(fpv) + i32(len(idx))
            + f32(*verts) + struct.pack('<%dh' % len(idx), *idx))


def meshes(path):
    for r in lines(path):
        name, kind, shape, *nums = r.split()
        yield name, mesh(kind == 'normals', SHAPES[shape](*map(float, nums)))


READERS = [('.sp.xml', layout), ('.bin.txt', numbers), ('.im.txt', atlas), ('.font.txt', font), ('.lang.txt', language),
           ('.png', lambda p: i32(os.path.getsize(p)) + open(p, 'rb').read()),
           ('.vs', lambda p: string(open(p, encoding='utf-8').read())),
           ('.fs', lambda p: string(open(p, encoding='utf-8').read()))]


def main(src, out):
    res = {}
    for root, _, files in os.walk(src):
        for f in sorted(files):
            path = os.path.join(root, f)
            name = os.path.relpath(path, src).replace(os.sep, '/')
            if f.endswith('.meshes.txt'):
                res.update(meshes(path))
                continue
            for ext, read in READERS:
                if name.endswith(ext):
                    res[name if ext in ('.vs', '.fs') else name[:-8] if ext == '.bin.txt' else name[:-4]] = read(path)
                    break
            else:
                sys.exit('pack: no reader for ' + name)
    index, data = i32(len(res)), b''
    for name in sorted(res):
        index += i32(len(data)) + string(name) + i32(len(res[name]))
        data += res[name]
    if len(index) > 100000:
        sys.exit('pack: index.png over the 100000 bytes PResourceManager reads')
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, 'index.png'), 'wb').write(index)
    open(os.path.join(out, 'data.png'), 'wb').write(data)
    print('pack: %d resources, %d bytes' % (len(res), len(data)))


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
