"""jetify.py JAR: rewrites, in place, the android.support class names that a pre-AndroidX
library (here SmartRefreshLayout 2.x) references into their AndroidX names, by editing the
CONSTANT_Utf8 entries of each class file (names and descriptors); the rest of a class is kept."""
import sys, struct, zipfile, shutil
MAP = [  # longest prefix first
 ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
 ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
 ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
 ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
 ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
 ('android/support/v4/app/', 'androidx/fragment/app/'),
 ('android/support/v4/content/', 'androidx/core/content/'),
 ('android/support/v4/view/', 'androidx/core/view/'),
 ('android/support/annotation/', 'androidx/annotation/'),
]
def fix(s):
    if 'android/support/' not in s: return s
    for a, b in MAP: s = s.replace(a, b)
    if 'android/support/' in s: raise SystemExit('unmapped: ' + s)
    return s
def rewrite(data):
    assert data[:4] == b'\xca\xfe\xba\xbe'
    n = struct.unpack('>H', data[8:10])[0]; i = 10; out = [data[:10]]; k = 1
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i+1:i+3])[0]; s = data[i+3:i+3+ln]
            t = fix(s.decode('utf-8', 'surrogatepass')).encode('utf-8', 'surrogatepass') if b'android/support/' in s else s
            out.append(bytes([1]) + struct.pack('>H', len(t)) + t); i += 3 + ln
        else:
            size = {3:5,4:5,5:9,6:9,7:3,8:3,9:5,10:5,11:5,12:5,15:4,16:3,17:5,18:5,19:3,20:3}[tag]
            out.append(data[i:i+size]); i += size
            if tag in (5, 6): k += 1
        k += 1
    out.append(data[i:]); return b''.join(out)
jar = sys.argv[1]; tmp = jar + '.tmp'
with zipfile.ZipFile(jar) as zi, zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as zo:
    for e in zi.infolist():
        b = zi.read(e)
        if e.filename.endswith('.class') and b'android/support/' in b: b = rewrite(b)
        zo.writestr(e, b)
shutil.move(tmp, jar)
