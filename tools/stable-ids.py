#!/usr/bin/env python3
"""Resource numbers of the first commit, read from its R.java files.
  stable-ids.py R.java PACKAGE RES -> aapt2 --stable-ids lines (PACKAGE:type/name = 0x7f......);
                                     a style whose R name is Theme_App is named as RES defines it (Theme.App)
  stable-ids.py --r-txt R.java   -> R.txt lines (the names only; android-res.sh gives them the app's ids)"""
import glob, re, sys


def entries(path):
    typ = None
    for line in open(path, encoding='utf-8'):
        cls = re.search(r'public static final class (\w+) \{', line)
        field = re.search(r'public static int(\[\])? (\w+)(?:\s*=\s*([^;]+))?;', line)
        if cls:
            typ = cls.group(1)
        elif field:
            yield typ, bool(field.group(1)), field.group(2), field.group(3)


if sys.argv[1] == '--r-txt':
    for typ, arr, name, _ in entries(sys.argv[2]):
        print(f'int[] {typ} {name} {{ }}' if arr else f'int {typ} {name} 0')
else:
    styles = {}
    for xml in glob.glob(sys.argv[3] + '/values*/*.xml'):
        for real in re.findall(r'<style\s+name="([^"]+)"', open(xml, encoding='utf-8').read()):
            styles[real.replace('.', '_')] = real
    seen = set()
    for typ, arr, name, value in entries(sys.argv[1]):
        if typ != 'styleable' and value and (typ, name) not in seen:
            seen.add((typ, name))
            real = styles.get(name, name) if typ == 'style' else name
            print(f'{sys.argv[2]}:{typ}/{real} = 0x{int(value, 0):08x}')
