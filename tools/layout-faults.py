#!/usr/bin/env python3
"""Lists the layouts under src/main/res whose views have no order:
- a LinearLayout with two or more views and no orientation (it lays them in a row);
- a view that fills a LinearLayout's direction (match_parent, no weight) ahead of other shown views (they get 0 px);
- three or more shown views with no place in a FrameLayout, RelativeLayout or ConstraintLayout (they lie on top of each other).
Usage: python3 tools/layout-faults.py [FILE...]   (default: every layout)"""
import glob
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
LINEAR = ('LinearLayout', 'LinearLayoutCompat', 'TableRow')
FRAMES = ('FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'CardView', 'MaterialCardView', 'CoordinatorLayout')
RELATIVE_PLACES = ('layout_below', 'layout_above', 'layout_toStartOf', 'layout_toEndOf', 'layout_toLeftOf', 'layout_toRightOf',
                   'layout_alignParentTop', 'layout_alignParentBottom', 'layout_alignParentStart', 'layout_alignParentEnd',
                   'layout_alignParentLeft', 'layout_alignParentRight', 'layout_centerInParent', 'layout_centerHorizontal',
                   'layout_centerVertical', 'layout_alignTop', 'layout_alignBottom', 'layout_alignStart', 'layout_alignEnd',
                   'layout_alignLeft', 'layout_alignRight', 'layout_alignBaseline')


def short(tag):
    return tag.rsplit('.', 1)[-1]


def name(e):
    return short(e.tag) + ('#' + e.get(A + 'id').split('/')[-1] if e.get(A + 'id') else '')


def shown(e):
    return e.get(A + 'visibility') not in ('gone',) and e.tag not in ('requestFocus', 'tag')


def view(e):
    # a ConstraintLayout's helpers (guidelines, groups, layers, flows, barriers) are not views that take a place
    return shown(e) and short(e.tag) not in ('Guideline', 'Group', 'Layer', 'Flow', 'Barrier')


def placed(parent, child):
    kind = short(parent.tag)
    if kind in ('FrameLayout', 'CardView', 'MaterialCardView', 'CoordinatorLayout'):
        return any(child.get(A + k) for k in ('layout_gravity', 'layout_marginTop', 'layout_marginBottom', 'layout_marginStart',
                                              'layout_marginEnd', 'layout_marginLeft', 'layout_marginRight', 'layout_margin')) \
            or child.get(APP + 'layout_anchor') or child.get(APP + 'layout_behavior')
    if kind == 'RelativeLayout':
        return any(child.get(A + k) for k in RELATIVE_PLACES)
    return any(k.startswith(APP + 'layout_constraint') for k in child.keys())


def faults(path):
    out = []
    try:
        root = ET.parse(path).getroot()
    except ET.ParseError as e:
        return ['unreadable: %s' % e]
    for e in root.iter():
        kids = [c for c in e if isinstance(c.tag, str) and shown(c)]
        kind = short(e.tag)
        if kind in LINEAR and kind != 'TableRow':
            if len(kids) >= 2 and not e.get(A + 'orientation'):
                out.append('%s: %d views, no orientation' % (name(e), len(kids)))
            size = A + ('layout_height' if e.get(A + 'orientation') == 'vertical' else 'layout_width')
            for i, c in enumerate(kids[:-1]):
                if c.get(size) in ('match_parent', 'fill_parent') and not c.get(A + 'layout_weight'):
                    out.append('%s: %s fills it ahead of %s' % (name(e), name(c), ', '.join(name(k) for k in kids[i + 1:])))
                    break
        elif kind in FRAMES or (e is root and e.tag == 'merge' and e.get('{http://schemas.android.com/tools}parentTag', '').endswith(FRAMES)):
            loose = [c for c in kids if view(c) and not placed(e, c)]
            if len(loose) >= 3:
                out.append('%s: %d views with no place (%s)' % (name(e), len(loose), ', '.join(name(c) for c in loose)))
    return out


def main(args):
    files = args or sorted(glob.glob('src/main/res/layout*/*.xml'))
    count = 0
    for f in files:
        found = faults(f)
        if found:
            count += 1
            print(f)
            for line in found:
                print('  ' + line)
    print('%d of %d layouts' % (count, len(files)), file=sys.stderr)


if __name__ == '__main__':
    main(sys.argv[1:])
