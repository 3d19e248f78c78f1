// Stand-in for the mod loader: as the system class loader, defines the game's and mods' classes with the mixins applied.
package cpw.mods.modlauncher;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class TransformingClassLoader extends ClassLoader {

    private static final List<String> TRANSFORMED = List.of("io.github.evlevel.", "net.minecraft.", "com.mojang.", "mezz.jei.", "dev.emi.");

    private IMixinTransformer transformer;
    private boolean started;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // A game without EMI
        if (name.startsWith("dev.emi.") && Boolean.getBoolean("noEmi")) {
            // The noEmi system property makes every dev.emi class fail to load; ModLauncher's own
            // loader has no such switch.
            throw new ClassNotFoundException(name);
        }
        if (TRANSFORMED.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
            return loaded;
        }
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            byte[] bytes = in.readAllBytes();
            if (!started) {
                started = true;
                startMixin();
            }
            if (transformer != null) {
                bytes = transformer.transformClassBytes(name, name, bytes);
            }
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException | ReflectiveOperationException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    // As NeoForge does: Mixin starts, takes the mod's config, and in the DEFAULT phase applies it from then on
    private void startMixin() throws ReflectiveOperationException {
        MixinBootstrap.init();
        Mixins.addConfiguration("jeiptweakp.mixins.json");
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = ((MixinLaunchService) MixinService.getService()).transformerFactory().createTransformer();
    }
}
