#!/usr/bin/env python3
"""Android side of the Maven build, run in generate-sources.

1. Links every source file of src/main/java, less the pom's list of files still out, into target/sources.
2. Unpacks the classes of the AARs that Maven copied to target/aars into the class output folders.
3. Links the app's resources with those of the AARs through Debian's aapt: the app's R, an R class for
   each library package (its own names, the app's ids), the resource apk and the test config that
   Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
APP_PACKAGE = 'com.spdfreader.pdfviewer'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def link_sources(left_out):
    out = os.path.join(TARGET, 'sources')
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, SRC)
            if rel in left_out or not name.endswith(('.java', '.kt')):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
    return out


def fix_values(text):
    # aapt v1 knows neither <id name=".."/> nor an android: attribute given a format again.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    return re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)


def fix_layout(text):
    # aapt v1 reads a file once, so an id used before the view that declares it must declare it too.
    return text.replace('"@id/', '"@+id/')


def unpack_aars(kind, classes_dir):
    folder = os.path.join(TARGET, 'aars', kind)
    libs = []
    if not os.path.isdir(folder):
        return libs
    for aar in sorted(os.listdir(folder)):
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        work = os.path.join(TARGET, 'aar', name)
        stamp = os.path.join(work, '.done-' + kind)
        if not os.path.exists(stamp):
            shutil.rmtree(work, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                z.extractall(work)
            for folder_name, _, files in os.walk(work):
                for f in files:
                    if folder_name.startswith(os.path.join(work, 'res')) and f.endswith('.xml'):
                        p = os.path.join(folder_name, f)
                        with open(p, encoding='utf-8') as fh:
                            t = fh.read()
                        values = os.path.basename(folder_name).startswith('values')
                        fixed = fix_values(t) if values else fix_layout(t)
                        if fixed != t:
                            with open(p, 'w', encoding='utf-8') as fh:
                                fh.write(fixed)
            open(stamp, 'w').close()
        jars = [os.path.join(work, 'classes.jar')]
        libdir = os.path.join(work, 'libs')
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
        os.makedirs(classes_dir, exist_ok=True)
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith(('.class', '.kotlin_module')) and not os.path.exists(os.path.join(classes_dir, member)):
                            z.extract(member, classes_dir)
        manifest = open(os.path.join(work, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(work, 'res')
        rtxt = os.path.join(work, 'R.txt')
        libs.append((package, res if os.path.isdir(res) else None, rtxt if os.path.exists(rtxt) else None))
    return libs


def read_symbols(path):
    symbols = {}
    with open(path, encoding='utf-8') as fh:
        for line in fh:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, rtxt, app_symbols, out_dir):
    by_type = {}
    for (kind, name) in read_symbols(rtxt):
        if (kind, name) in app_symbols:
            by_type.setdefault(kind, []).append(name)
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(by_type):
        lines.append('  public static final class %s {' % kind)
        for name in sorted(by_type[kind]):
            java_type, value = app_symbols[(kind, name)]
            if java_type == 'int[]':
                value = '{ %s }' % value.strip('{} ')
            lines.append('    public static final %s %s = %s;' % (java_type, name, value))
        lines.append('  }')
    lines.append('}')
    dest = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with open(dest, 'w', encoding='utf-8') as fh:
        fh.write('\n'.join(lines) + '\n')


def link_resources(libs, sources):
    gen = os.path.join(TARGET, 'generated-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for _, res, _ in libs:
        if res:
            cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '--output-text-symbols', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    app_symbols = read_symbols(os.path.join(gen, 'R.txt'))
    for package, _, rtxt in libs:
        if rtxt and package != APP_PACKAGE:
            write_library_r(package, rtxt, app_symbols, gen)
    for folder, _, files in os.walk(gen):
        for f in files:
            if f.endswith('.java'):
                src = os.path.join(folder, f)
                dest = os.path.join(sources, os.path.relpath(src, gen))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy(src, dest)


def write_test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        fh.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        fh.write('android_custom_package=%s\n' % APP_PACKAGE)


def main():
    left_out = set(' '.join(sys.argv[1:]).split())
    sources = link_sources(left_out)
    libs = unpack_aars('main', os.path.join(TARGET, 'classes'))
    unpack_aars('test', os.path.join(TARGET, 'test-classes'))
    link_resources(libs, sources)
    write_test_config()


if __name__ == '__main__':
    main()
