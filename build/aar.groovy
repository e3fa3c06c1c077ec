// Build step for the Android libraries (AARs): Maven cannot unpack them, so this script
// 1. unzips each AAR's classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes),
// 2. copies its res/ and manifest, patching values for Debian's aapt (aapt1),
// 3. runs aapt once to write R for the app and every library, and the resource table target/app.ap_.
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def unpacked = new File(target, 'aar')
def classes = new File(project.build.outputDirectory)
def testClasses = new File(project.build.testOutputDirectory)
def rDir = new File(target, 'generated-sources/r')
def stamp = new File(unpacked, '.done')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def newest = ([manifest] + (new File(base, 'src/main/res').listFiles() ?: []).collectMany { it.listFiles()?.toList() ?: [] })*.lastModified().max()
if (stamp.exists() && stamp.lastModified() >= newest && new File(target, 'app.ap_').exists() && new File(classes, 'androidx').exists()) {
    log.info('AARs already unpacked')
    return
}
classes.mkdirs(); testClasses.mkdirs(); rDir.mkdirs()

def unzipJar = { File jar, File into ->
    new ZipFile(jar).withCloseable { zip ->
        zip.entries().each { e ->
            if (e.directory || e.name.startsWith('META-INF/') && !e.name.startsWith('META-INF/services/') && !e.name.endsWith('.kotlin_module')) return
            def out = new File(into, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { it << zip.getInputStream(e) }
        }
    }
}

def resDirs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(unpacked, "${a.groupId}-${a.artifactId}")
    dir.deleteDir(); dir.mkdirs()
    def into = a.scope == 'test' ? testClasses : classes
    new ZipFile(a.file).withCloseable { zip ->
        zip.entries().each { e ->
            if (e.directory) return
            if (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
                def tmp = new File(dir, e.name.replace('/', '_'))
                tmp.withOutputStream { it << zip.getInputStream(e) }
                unzipJar(tmp, into)
            } else if (e.name.startsWith('res/') || e.name == 'AndroidManifest.xml') {
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { it << zip.getInputStream(e) }
            }
        }
    }
    def res = new File(dir, 'res')
    if (res.exists()) {
        res.eachDirMatch(~/values.*/) { vd ->
            vd.eachFileMatch(~/.*\.xml/) { f ->
                def text = f.getText('UTF-8')
                def patched = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                                  .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                if (patched != text) f.write(patched, 'UTF-8')
            }
        }
        def m = new File(dir, 'AndroidManifest.xml')
        def pkg = m.exists() ? (m.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null
        if (pkg && a.scope != 'test') { resDirs << res; packages << pkg }
    }
}

def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['--extra-packages', packages.unique().join(':'), '-J', rDir.path,
        '-F', new File(target, 'app.ap_').path]
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException('aapt failed:\n' + err)
stamp.text = 'ok'
log.info("AARs unpacked; R written for ${packages.unique().size()} library packages")
