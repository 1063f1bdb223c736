import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.invocation.Gradle;
import org.gradle.internal.classpath.InstrumentableClosure;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.InstrumentedClosuresHelper;
import org.gradle.internal.classpath.InstrumentedGroovyMetaClassHelper;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.scripts.ScriptOrigin;

public final class JetGradlePlugin$_apply_closure1 extends Closure implements GeneratedClosure, ScriptOrigin, InstrumentableClosure {
    private static final String __originalClassName = "JetGradlePlugin$_apply_closure1";
    private static final String __signature = "2134fac3ae675ea14e3e470c6832f170";
    private Reference gradle;
    private Reference processor;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;
    private boolean $isEffectivelyInstrumented;

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return __signature;
    }

    public JetGradlePlugin$_apply_closure1(Object _outerInstance, Object _thisObject, Reference gradle, Reference processor) {
        super(_outerInstance, _thisObject);
        $getCallSiteArray();
        this.gradle = gradle;
        this.processor = processor;
    }

    public Object doCall$original(Object it) {
        return $getCallSiteArray()[0].call(it, new JetGradlePlugin$_apply_closure1$_closure2(this, this.getThisObject(), gradle, processor));
    }

    public Object doCall(Object it) {
        InstrumentedClosuresHelper.enterInstrumentedClosure(this);
        try {
            return doCall$original(it);
        } finally {
            InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
        }
    }

    @Generated
    public Gradle getGradle() {
        $getCallSiteArray();
        return (Gradle) ScriptBytecodeAdapter.castToType(gradle.get(), Gradle.class);
    }

    @Generated
    public Object getProcessor() {
        $getCallSiteArray();
        return processor.get();
    }

    @Generated
    public Object doCall$original() {
        $getCallSiteArray();
        return doCall(null);
    }

    public Object doCall() {
        InstrumentedClosuresHelper.enterInstrumentedClosure(this);
        try {
            return doCall$original();
        } finally {
            InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() == JetGradlePlugin$_apply_closure1.class) {
            ClassInfo localClassInfo = $staticClassInfo;
            if (localClassInfo == null) {
                $staticClassInfo = localClassInfo = ClassInfo.getClassInfo(this.getClass());
            }
            return localClassInfo.getMetaClass();
        } else {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "afterEvaluate";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] arr = new String[1];
        $createCallSiteArray_1(arr);
        return new CallSiteArray(JetGradlePlugin$_apply_closure1.class, arr);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray ref;
        if ($callSiteArray == null || (ref = (CallSiteArray) $callSiteArray.get()) == null) {
            ref = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference(ref);
        }
        return ref.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray installedSiteArray = $createCallSiteArray();
        Instrumented.groovyCallSites(installedSiteArray, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        return installedSiteArray;
    }

    public void setDelegate(Object obj) {
        InstrumentedGroovyMetaClassHelper.addInvocationHooksInClosureDispatchObject(obj, this.$isEffectivelyInstrumented, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        super.setDelegate(obj);
    }

    public void makeEffectivelyInstrumented() {
        this.$isEffectivelyInstrumented = true;
        InstrumentedGroovyMetaClassHelper.addInvocationHooksToEffectivelyInstrumentClosure(this, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
    }
}
