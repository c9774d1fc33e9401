#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unzips each AAR that maven-dependency-plugin copied to target/aars (target/test-aars): classes.jar and libs/*.jar
   into target/classes (target/test-classes), res into target/aar/<name>/res with the fixes aapt v1 needs.
2. Pins every value of the R.java files in the build (all types but attr, anim and styleable) in a public.xml that is
   added to a copy of src/main/res, with an ids.xml declaring every pinned id.
3. Links the resources with aapt v1 against framework-res.apk into target/app.apk (the apk Robolectric reads), and
   writes the R classes of the AAR packages (each from its own R.txt) and of the manifest package.
4. Gives attr, anim and styleable fields of the build's copy of each R.java aapt's values (aapt v1 puts attr at
   type 0x01), then checks that every int of those R.java files equals aapt's value; fails on a difference.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile, glob

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src/main/res")
BUILD_SRC = os.path.join(T, "src-main")
GEN = os.path.join(T, "generated-sources/r")
PKG = "com.belrelix.welderen.df51"
UNPINNED = {"attr", "anim", "styleable"}


def unzip_aars(src_dir, classes_dir, skip=()):
    out = []
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(src_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        if name in skip:
            continue
        dest = os.path.join(T, "aar", name)
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry in ("classes.jar", "AndroidManifest.xml", "R.txt") or entry.startswith("res/") \
                        or (entry.startswith("libs/") and entry.endswith(".jar")):
                    z.extract(entry, dest)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if not entry.startswith("META-INF/") or entry.startswith("META-INF/services/") \
                                or entry.endswith(".kotlin_module"):
                            z.extract(entry, classes_dir)
        man = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', man).group(1)
        out.append((name, pkg, dest))
    return out


NEW_ATTRS = set()


def fix_res(res):
    """Rewrites what aapt v1 cannot read in a copy of an AAR's res."""
    for d in list(os.listdir(res)):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    for path in glob.glob(os.path.join(res, "*/*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            new = re.sub(r"<id name=", '<item type="id" name=', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            MACROS.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', new))
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
        elif folder.startswith("layout"):
            new = re.sub(r'"@id/', '"@+id/', new)
        for a in ("lStar",):
            if "android:" + a in new:
                new = new.replace("android:" + a, "android_" + a)
                NEW_ATTRS.add(a)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    return res


MACROS = {}


def macros_everywhere(res_dirs):
    macros = dict(MACROS)
    for _ in range(5):
        for k, v in macros.items():
            if v.startswith("@macro/"):
                macros[k] = macros.get(v[7:], v)
    return macros


FIELD = re.compile(r"public static (?:final )?int (\w+)\s*(?:=\s*(-?\w+))?;")
CLASS = re.compile(r"public static (?:final )?class (\w+)")


def read_r_java(path):
    """{(type, name): value} of one R.java (ints only)."""
    vals, typ = {}, None
    for line in open(path, encoding="utf-8", errors="replace"):
        m = CLASS.search(line)
        if m:
            typ = m.group(1)
            continue
        m = FIELD.search(line)
        if m and typ:
            v = m.group(2) or "0"
            vals[(typ, m.group(1))] = int(v, 16) if v.lower().startswith(("0x", "-0x")) else int(v)
    return vals


def tree_r_files():
    out = []
    for root, _, files in os.walk(BUILD_SRC):
        for f in files:
            if f == "R.java":
                out.append(os.path.join(root, f))
    return out


REAL_NAME = {}


def defined_resources(res_dirs, values_only=False):
    """(type, name) of every resource a res folder defines."""
    found = set()
    tags = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
            "integer": "integer", "string-array": "array", "integer-array": "array", "array": "array",
            "plurals": "plurals", "drawable": "drawable", "fraction": "fraction"}
    for res in res_dirs:
        for d in os.listdir(res):
            typ = d.split("-")[0]
            full = os.path.join(res, d)
            if typ == "values":
                for path in glob.glob(os.path.join(full, "*.xml")):
                    text = open(path, encoding="utf-8", errors="replace").read()
                    for tag, name in re.findall(r'<([a-z-]+)\s+(?:[\w:]+="[^"]*"\s+)*name="([^"]+)"', text):
                        if tag in tags:
                            found.add((tags[tag], name.replace(".", "_")))
                            REAL_NAME[(tags[tag], name.replace(".", "_"))] = name
                    for a, b in re.findall(r'<item\s+(?:type="(\w+)"\s+name="([^"]+)"|name="[^"]+"\s+type="\w+")', text):
                        if a:
                            found.add((a, b.replace(".", "_")))
                    for b, a in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                        found.add((a, b.replace(".", "_")))
                    for name in re.findall(r'@\+id/(\w+)', text):
                        found.add(("id", name))
            elif not values_only:
                for f in os.listdir(full):
                    found.add((typ, f.split(".")[0]))
                    if f.endswith(".xml") and typ in ("layout", "menu", "drawable", "navigation", "xml", "anim",
                                                      "animator", "transition"):
                        text = open(os.path.join(full, f), encoding="utf-8", errors="replace").read()
                        for name in re.findall(r'@\+id/(\w+)', text):
                            found.add(("id", name))
    return found


def write_pins(app_res_copy, tree_vals, defined):
    pins, ids = [], set()
    for (typ, name), val in sorted(tree_vals.items(), key=lambda kv: kv[1]):
        if typ in UNPINNED:
            continue
        if typ == "id":
            ids.add(name)
        elif (typ, name) not in defined:
            continue
        pins.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, REAL_NAME.get((typ, name), name), val))
    values = os.path.join(app_res_copy, "values")
    os.makedirs(values, exist_ok=True)
    open(os.path.join(values, "public-r.xml"), "w").write(
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(pins) + "\n</resources>\n")
    declared = {n for (t, n) in defined_resources([app_res_copy], values_only=True) if t == "id"}
    open(os.path.join(values, "ids-r.xml"), "w").write(
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
        + "".join('  <item type="id" name="%s"/>\n' % n for n in sorted(ids - declared)) + "</resources>\n")


def follow_aapt(path, vals, arrays):
    out, typ, stmt = [], None, ""
    for line in open(path, encoding="utf-8", errors="replace"):
        m = CLASS.search(line)
        if m:
            typ = m.group(1)
        if typ not in UNPINNED or m or stmt == "" and "public static" not in line:
            out.append(line)
            continue
        stmt += line
        if ";" not in line:
            continue
        f = re.search(r"public static (?:final )?int(\[\])? (\w+)", stmt)
        name = f.group(2)
        if f.group(1) and name in arrays:
            stmt = stmt[:f.end()] + " = " + arrays[name] + ";\n"
        elif not f.group(1) and (typ, name) in vals:
            stmt = stmt[:f.end()] + " = %d;\n" % vals[(typ, name)]
        out.append(stmt)
        stmt = ""
    open(path, "w", encoding="utf-8").write("".join(out))


def read_r_txt(path):
    vals, arrays = {}, {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        if parts[0] == "int":
            vals[(parts[1], parts[2])] = int(parts[3].strip(), 0)
        else:
            arrays[parts[2]] = parts[3].strip()
    return vals, arrays


def write_r(pkg, symbols, vals, arrays, path):
    by_type = {}
    for typ, name in symbols:
        by_type.setdefault(typ, []).append(name)
    out = ["package %s;\n\npublic final class R {\n" % pkg]
    for typ in sorted(by_type):
        out.append("  public static final class %s {\n" % typ)
        for name in sorted(set(by_type[typ])):
            if typ == "styleable" and name in arrays:
                out.append("    public static final int[] %s = %s;\n" % (name, arrays[name]))
            elif (typ, name) in vals:
                out.append("    public static final int %s = 0x%08x;\n" % (name, vals[(typ, name)]))
        out.append("  }\n")
    out.append("}\n")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("".join(out))


def aar_symbols(aar_dir):
    syms = []
    path = os.path.join(aar_dir, "R.txt")
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            parts = line.split()
            if len(parts) >= 3:
                syms.append((parts[1], parts[2]))
    return syms


def main():
    aars = unzip_aars(os.path.join(T, "aars"), os.path.join(T, "classes"))
    unzip_aars(os.path.join(T, "test-aars"), os.path.join(T, "test-classes"), {n for (n, _, _) in aars})
    lib_res = [fix_res(os.path.join(d, "res")) for (_, _, d) in aars if os.path.isdir(os.path.join(d, "res"))]
    macros = macros_everywhere(lib_res)
    app_res = os.path.join(T, "res-app")
    shutil.rmtree(app_res, ignore_errors=True)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, app_res)
    else:
        os.makedirs(app_res)
    values = os.path.join(app_res, "values")
    os.makedirs(values, exist_ok=True)
    # attrs newer than framework-res (API 29) that AAR res name, re-declared as app attrs
    open(os.path.join(values, "attrs-newer.xml"), "w").write(
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
        + "".join('  <attr name="android_%s" format="float"/>\n' % a for a in sorted(NEW_ATTRS)) + "</resources>\n")
    for res in lib_res:
        for path in glob.glob(os.path.join(res, "*/*.xml")):
            text = open(path, encoding="utf-8").read()
            if "@macro/" in text:
                for k, v in macros.items():
                    text = text.replace("@macro/" + k, v)
                open(path, "w", encoding="utf-8").write(text)

    tree_vals = {}
    tree_pkgs = {}
    for path in tree_r_files():
        rel = os.path.relpath(os.path.dirname(path), BUILD_SRC)
        tree_pkgs[rel.replace(os.sep, ".")] = path
        tree_vals.update(read_r_java(path))
    defined = defined_resources([app_res] + lib_res)
    write_pins(app_res, tree_vals, defined)

    rtxt_dir = os.path.join(T, "rtxt")
    shutil.rmtree(rtxt_dir, ignore_errors=True)
    os.makedirs(rtxt_dir)
    src_gen = os.path.join(T, "aapt-r")
    shutil.rmtree(src_gen, ignore_errors=True)
    os.makedirs(src_gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST, "-I", FRAMEWORK,
           "-S", app_res]
    for res in lib_res:
        cmd += ["-S", res]
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    cmd += ["-F", os.path.join(T, "app.apk"), "-J", src_gen, "--output-text-symbols", rtxt_dir]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    vals, arrays = read_r_txt(os.path.join(rtxt_dir, "R.txt"))

    shutil.rmtree(GEN, ignore_errors=True)
    # the manifest package: every symbol
    write_r(PKG, list(vals.keys()) + [("styleable", n) for n in arrays], vals, arrays,
            os.path.join(GEN, PKG.replace(".", "/"), "R.java"))
    done = {PKG} | set(tree_pkgs)
    for name, pkg, d in aars:
        if pkg in done:
            continue
        done.add(pkg)
        write_r(pkg, aar_symbols(d), vals, arrays, os.path.join(GEN, pkg.replace(".", "/"), "R.java"))

    # attr and anim cannot be pinned where aapt2 put them (aapt v1 wants attr first): in the build copy, the R.java
    # values of attr, anim and the styleable indexes (which follow the attr order) take aapt's
    for path in tree_pkgs.values():
        follow_aapt(path, vals, arrays)

    # every int of the tree's R.java files must equal aapt's value
    bad, missing = [], 0
    for path in tree_pkgs.values():
        for (typ, name), v in read_r_java(path).items():
            if (typ, name) not in vals:
                missing += 1
            elif vals[(typ, name)] != v:
                bad.append("%s: R.%s.%s = 0x%08x, aapt 0x%08x" % (os.path.relpath(path, BUILD_SRC), typ, name, v,
                                                                  vals[(typ, name)]))
    print("R check: %d R.java values, %d not yet defined as resources, %d differ from aapt"
          % (len(tree_vals), missing, len(bad)))
    if bad:
        sys.stderr.write("\n".join(bad[:50]) + "\n")
        sys.exit("R.java values differ from aapt's R.txt")

    cfg = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
        % (os.path.join(T, "app.apk"), MANIFEST, PKG))


if __name__ == "__main__":
    main()
