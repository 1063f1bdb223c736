/*
 * Walks each included build of the referenced Gradle instance, looks up that build's own tooling
 * model builder registry through its target's mutable model services, and passes it to the
 * referenced processor. The argument is ignored, and with no included builds the loop does
 * nothing; the result is always null.
 */
import groovy.lang.Closure;
import groovy.lang.Reference;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.gradle.api.initialization.IncludedBuild;
import org.gradle.api.invocation.Gradle;
import org.gradle.internal.composite.IncludedBuildInternal;
import org.gradle.tooling.provider.model.ToolingModelBuilderRegistry;

public final class JetGradlePlugin$_apply_closure1$_closure2 extends Closure implements GeneratedClosure {
    /**
     * Both values are Groovy References, so each call reads whatever they hold at that moment.
     */
    private Reference gradle;
    private Reference processor;

    public JetGradlePlugin$_apply_closure1$_closure2(Object _outerInstance, Object _thisObject, Reference gradle, Reference processor) {
        super(_outerInstance, _thisObject);
        this.gradle = gradle;
        this.processor = processor;
    }

    public Object doCall(Object it) {
        for (IncludedBuild included : ((Gradle) gradle.get()).getIncludedBuilds()) {
            ToolingModelBuilderRegistry registry = ((IncludedBuildInternal) included).getTarget().getMutableModel().getServices().get(ToolingModelBuilderRegistry.class);
            ((RegistryProcessor) processor.get()).process(registry);
        }
        return null;
    }
}
