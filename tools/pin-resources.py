#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml.

Every resource that src/main/res defines and that a committed R class names is pinned to the
number that R class gives it, so aapt's com.news.up.R and com.news.sdk.R agree with the committed
com.baidu.shuchengreadersdk.R, com.news.yazhidao.R and com.bralefen.sdk.*.R. Ids named only by
@+id in layouts are declared in ids.xml, since aapt reads public.xml before the layouts.
Run from the project's root after adding or removing a resource.
"""
import glob, os, re
from xml.etree import ElementTree

JAVA = 'src/main/java'
RES = 'src/main/res'
R_FILES = ['com/baidu/shuchengreadersdk/R.java', 'com/news/yazhidao/R.java',
           'com/bralefen/sdk/base/R.java', 'com/bralefen/sdk/liveplay/R.java']

numbers = {}
for f in R_FILES:
    kind = None
    for line in open(os.path.join(JAVA, f), encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and kind != 'styleable':
            numbers[(kind, m.group(1))] = int(m.group(2), 0)

defined, ids = set(), set()
for path in glob.glob(RES + '/*/*'):
    folder, name = path.split('/')[-2:]
    kind = folder.split('-')[0]
    if kind == 'values':
        if name in ('public.xml', 'ids.xml'):
            continue
        for item in ElementTree.parse(path).getroot():
            tag = item.get('type') if item.tag == 'item' else item.tag
            tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(tag, tag)
            if tag:
                defined.add((tag, item.get('name')))
    else:
        defined.add((kind, name.split('.')[0]))
        if name.endswith('.xml'):
            ids.update(re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()))
pinned_ids = sorted(i for i in ids if ('id', i) in numbers)
defined.update(('id', i) for i in pinned_ids)

with open(RES + '/values/ids.xml', 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    out.writelines('    <item type="id" name="%s"/>\n' % i for i in pinned_ids)
    out.write('</resources>\n')
with open(RES + '/values/public.xml', 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name in sorted(defined):
        if (kind, name) in numbers:
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, numbers[(kind, name)]))
    out.write('</resources>\n')
