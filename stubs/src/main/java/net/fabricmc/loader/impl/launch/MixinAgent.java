// Stand-in for Fabric Loader's Mixin service: a -javaagent that mixes net/minecraft classes.
package net.fabricmc.loader.impl.launch;
import java.io.*;
import java.lang.instrument.*;
import java.util.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.*;

public class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    // Static: ServiceLoader makes an instance per service.
    static final Map<IPropertyKey, Object> PROPS = new HashMap<>();
    static IConsumer<Phase> phases;
    record Key(String name) implements IPropertyKey {}
    public static void premain(String args, Instrumentation inst) {
        org.spongepowered.asm.launch.MixinBootstrap.init();
        net.fabricmc.loader.impl.FabricLoaderImpl.INSTANCE.mods.forEach(m -> m.mixins().forEach(Mixins::addConfiguration));
        // Always the client side here, where Fabric Loader takes the side from the environment it
        // runs in.
        MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
        phases.accept(Phase.DEFAULT);
        var t = ((MixinAgent) MixinService.getService()).getInternal(org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory.class).createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String n, Class<?> c, java.security.ProtectionDomain d, byte[] bytes) {
                // Only net/minecraft classes reach Mixin here, while Fabric Loader's class loader
                // also passes mod classes through it.
                if (n == null || !n.startsWith("net/minecraft/")) return null;
                try { return t.transformClassBytes(n.replace('/', '.'), n.replace('/', '.'), bytes); } catch (Throwable e) { e.printStackTrace(); }
                // Else the JVM would load the class unmixed.
                System.exit(1);
                return null;
            }
        });
    }
    public void wire(Phase phase, IConsumer<Phase> c) { super.wire(phase, c); phases = c; }
    public String getName() { return "FabricLoaderStandIn"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String n) { return ClassLoader.getSystemResourceAsStream(n); }
    public java.net.URL[] getClassPath() { return null; }
    public Class<?> findClass(String n) throws ClassNotFoundException { return Class.forName(n); }
    public Class<?> findClass(String n, boolean init) throws ClassNotFoundException { return Class.forName(n, init, getClass().getClassLoader()); }
    public Class<?> findAgentClass(String n, boolean init) throws ClassNotFoundException { return findClass(n, init); }
    public ClassNode getClassNode(String n) throws IOException { return getClassNode(n, true, 0); }
    public ClassNode getClassNode(String n, boolean t) throws IOException { return getClassNode(n, t, 0); }
    public ClassNode getClassNode(String n, boolean t, int flags) throws IOException { var c = new ClassNode(); new org.objectweb.asm.ClassReader(n).accept(c, flags); return c; }
    public IPropertyKey resolveKey(String n) { return new Key(n); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPS.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T def) { return (T) PROPS.getOrDefault(key, def); }
    public String getPropertyString(IPropertyKey key, String def) { return Objects.toString(PROPS.get(key), def); }
}
