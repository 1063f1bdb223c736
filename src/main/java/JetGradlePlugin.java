/*
 * A Gradle-level plugin that creates one RegistryProcessor around a new ExtraModelBuilder for each
 * apply call. It registers that processor as a project evaluation listener and hands it, with the
 * Gradle instance, to a closure run on the root project.
 */
import groovy.lang.Reference;

import org.gradle.api.Plugin;
import org.gradle.api.invocation.Gradle;
import org.gradle.tooling.provider.model.ToolingModelBuilder;
import org.gradle.tooling.provider.model.ToolingModelBuilderRegistry;
import org.gradle.tooling.provider.model.UnknownModelException;
import org.gradle.util.internal.ConfigureUtil;

public class JetGradlePlugin implements Plugin<Gradle> {

    @Override
    public void apply(Gradle gradle) {
        RegistryProcessor processor = new RegistryProcessor(new ExtraModelBuilder());
        gradle.addProjectEvaluationListener(processor);
        gradle.rootProject(ConfigureUtil.configureUsing(new JetGradlePlugin$_apply_closure1(this, this, new Reference(gradle), new Reference(processor))));
    }

    public static ToolingModelBuilder findJetModelBuilder(ToolingModelBuilderRegistry registry) {
        try {
            // A registry with no builder for the name throws UnknownModelException, and that case
            // becomes null.
            return registry.getBuilder(ExtraModelBuilder.class.getName());
        } catch (UnknownModelException e) {
            return null;
        }
    }
}
