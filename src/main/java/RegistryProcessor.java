import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.transform.Generated;
import groovy.transform.Internal;

import java.beans.Transient;
import java.lang.ref.SoftReference;
import java.util.concurrent.CopyOnWriteArrayList;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.BytecodeInterface8;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.gradle.api.Project;
import org.gradle.api.ProjectEvaluationListener;
import org.gradle.api.ProjectState;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.scripts.ScriptOrigin;
import org.gradle.tooling.provider.model.ToolingModelBuilder;
import org.gradle.tooling.provider.model.ToolingModelBuilderRegistry;

public class RegistryProcessor implements ProjectEvaluationListener, GroovyObject, ScriptOrigin {
    private static final String __originalClassName = "RegistryProcessor";
    private static final String __signature = "c5740e012bc47375d57a9ad2ae4a0931";
    private ToolingModelBuilder jetModelBuilder;
    private CopyOnWriteArrayList<ToolingModelBuilderRegistry> processedRegistries;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private transient MetaClass metaClass;
    private static SoftReference $callSiteArray;

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return __signature;
    }

    public RegistryProcessor(ToolingModelBuilder jetModelBuilder) {
        CallSite[] callSites = RegistryProcessor.$getCallSiteArray();
        this.processedRegistries = (CopyOnWriteArrayList)ScriptBytecodeAdapter.castToType(callSites[0].callConstructor(CopyOnWriteArrayList.class), CopyOnWriteArrayList.class);
        this.metaClass = this.$getStaticMetaClass();
        this.jetModelBuilder = jetModelBuilder;
    }

    @Override
    public void beforeEvaluate(Project project) {
        CallSite[] callSites = RegistryProcessor.$getCallSiteArray();
        Object registry = ScriptBytecodeAdapter.castToType(callSites[1].call(callSites[2].callGetProperty(ScriptBytecodeAdapter.castToType(project, ProjectInternal.class)), ToolingModelBuilderRegistry.class), ToolingModelBuilderRegistry.class);
        callSites[3].callCurrent(this, registry);
    }

    public void process(ToolingModelBuilderRegistry registry) {
        CallSite[] callSites = RegistryProcessor.$getCallSiteArray();
        ToolingModelBuilderRegistry rootRegistry = registry;
        // Walk up to the topmost parent registry
        while (DefaultTypeTransformation.booleanUnbox(callSites[4].call(rootRegistry, "parent")) && ScriptBytecodeAdapter.compareNotEqual(callSites[5].callGetProperty(rootRegistry), null)) {
            rootRegistry = (ToolingModelBuilderRegistry)ScriptBytecodeAdapter.castToType(callSites[6].callGetProperty(rootRegistry), ToolingModelBuilderRegistry.class);
        }
        boolean alreadyProcessed = BytecodeInterface8.isOrigZ() && !__$stMC && !BytecodeInterface8.disabledStandardMetaClass() ? !DefaultTypeTransformation.booleanUnbox(callSites[8].call(this.processedRegistries, rootRegistry)) : !DefaultTypeTransformation.booleanUnbox(callSites[7].call(this.processedRegistries, rootRegistry));
        if (alreadyProcessed || DefaultTypeTransformation.booleanUnbox(callSites[9].callStatic(RegistryProcessor.class, rootRegistry))) {
            return;
        }
        callSites[10].call(rootRegistry, this.jetModelBuilder);
        callSites[11].callCurrent(this, new GStringImpl(new Object[]{this.jetModelBuilder, rootRegistry}, new String[]{"registered ", " on ", ""}));
    }

    private static boolean extraModelBuilderIsRegistered(Object registry) {
        CallSite[] callSites = RegistryProcessor.$getCallSiteArray();
        return ScriptBytecodeAdapter.compareNotEqual(callSites[12].call(JetGradlePlugin.class, registry), null);
    }

    @Override
    public void afterEvaluate(Project project, ProjectState state) {
        RegistryProcessor.$getCallSiteArray();
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() == RegistryProcessor.class) {
            ClassInfo localClassInfo = $staticClassInfo;
            if (localClassInfo == null) {
                $staticClassInfo = localClassInfo = ClassInfo.getClassInfo(this.getClass());
            }
            return localClassInfo.getMetaClass();
        }
        return ScriptBytecodeAdapter.initMetaClass(this);
    }

    @Generated
    @Internal
    @Transient
    public MetaClass getMetaClass() {
        MetaClass metaClass = this.metaClass;
        if (metaClass != null) {
            return metaClass;
        }
        this.metaClass = this.$getStaticMetaClass();
        return this.metaClass;
    }

    @Generated
    @Internal
    public void setMetaClass(MetaClass metaClass) {
        this.metaClass = metaClass;
    }

    @Generated
    public ToolingModelBuilder getJetModelBuilder() {
        return this.jetModelBuilder;
    }

    @Generated
    public void setJetModelBuilder(ToolingModelBuilder toolingModelBuilder) {
        this.jetModelBuilder = toolingModelBuilder;
    }

    @Generated
    public CopyOnWriteArrayList<ToolingModelBuilderRegistry> getProcessedRegistries() {
        return this.processedRegistries;
    }

    @Generated
    public void setProcessedRegistries(CopyOnWriteArrayList<ToolingModelBuilderRegistry> copyOnWriteArrayList) {
        this.processedRegistries = copyOnWriteArrayList;
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "<$constructor$>";
        names[1] = "get";
        names[2] = "services";
        names[3] = "process";
        names[4] = "hasProperty";
        names[5] = "parent";
        names[6] = "parent";
        names[7] = "addIfAbsent";
        names[8] = "addIfAbsent";
        names[9] = "extraModelBuilderIsRegistered";
        names[10] = "register";
        names[11] = "println";
        names[12] = "findJetModelBuilder";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] arr = new String[13];
        RegistryProcessor.$createCallSiteArray_1(arr);
        return new CallSiteArray(RegistryProcessor.class, arr);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray ref;
        if ($callSiteArray == null || (ref = (CallSiteArray)$callSiteArray.get()) == null) {
            ref = RegistryProcessor.$instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<CallSiteArray>(ref);
        }
        return ref.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray installedSiteArray = RegistryProcessor.$createCallSiteArray();
        Instrumented.groovyCallSites(installedSiteArray, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        return installedSiteArray;
    }
}
