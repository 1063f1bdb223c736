/*
 * Drives the plugin with ProjectBuilder projects by firing Gradle's broadcasters by hand, then
 * checks which tooling registries hold the extra-properties builder. Every test starts from a root
 * and a child whose extra property version is 1.0, with the plugin applied and beforeEvaluate
 * fired for both. afterEvaluate then completes evaluation for root and child only, and builderOf
 * looks the builder up in a project's own service registry, yielding null where none is
 * registered.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.gradle.api.Project;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.project.ProjectStateInternal;
import org.gradle.internal.build.BuildState;
import org.gradle.internal.composite.IncludedBuildInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.gradle.tooling.provider.model.ToolingModelBuilder;
import org.gradle.tooling.provider.model.ToolingModelBuilderRegistry;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JetGradlePluginTest {
    private Project root;
    private Project child;
    /**
     * Held as GradleInternal to reach the broadcasters and setIncludedBuilds.
     */
    private GradleInternal gradle;

    // Applies the plugin and fires projectsLoaded and beforeEvaluate, as the README's example does.
    @BeforeEach
    void applyPlugin() {
        root = ProjectBuilder.builder().withName("root").build();
        child = ProjectBuilder.builder().withName("child").withParent(root).build();
        child.getExtensions().getExtraProperties().set("version", "1.0");
        gradle = (GradleInternal) root.getGradle();
        gradle.getPluginManager().apply(JetGradlePlugin.class);
        gradle.getBuildListenerBroadcaster().projectsLoaded(gradle);
        gradle.getProjectEvaluationBroadcaster().beforeEvaluate(root);
        gradle.getProjectEvaluationBroadcaster().beforeEvaluate(child);
    }

    private void afterEvaluate() {
        for (Project project : List.of(root, child)) {
            ((ProjectInternal) project).getProjectEvaluationBroadcaster().afterEvaluate(project, new ProjectStateInternal());
        }
    }

    private static ToolingModelBuilder builderOf(Project project) {
        return JetGradlePlugin.findJetModelBuilder(((ProjectInternal) project).getServices().get(ToolingModelBuilderRegistry.class));
    }

    @Test
    void registersTheBuilderOnTheBuildsRootRegistry() {
        afterEvaluate();
        ToolingModelBuilder builder = builderOf(child);
        assertNotNull(builder);
        // The model is the child's extra properties map, so version from setup reads back as 1.0.
        assertEquals("1.0", ((Map<?, ?>) builder.buildAll(ExtraModelBuilder.class.getName(), child)).get("version"));
        // The builder is also found through the Gradle instance's own services.
        assertNotNull(JetGradlePlugin.findJetModelBuilder(gradle.getServices().get(ToolingModelBuilderRegistry.class)));
    }

    @Test
    void registersOncePerRootRegistry() {
        // A second apply on the same Gradle adds a second processor and listener before late is
        // evaluated.
        new JetGradlePlugin().apply(gradle);
        Project late = ProjectBuilder.builder().withName("late").withParent(root).build();
        // late gets beforeEvaluate only, because afterEvaluate fires for root and child alone.
        gradle.getProjectEvaluationBroadcaster().beforeEvaluate(late);
        afterEvaluate();
        // Two registrations would throw "Multiple builders are available ..." here.
        assertNotNull(builderOf(late));
    }

    @Test
    void findsNoBuilderWhereThePluginWasNeverApplied() {
        // A fresh ProjectBuilder project has its own Gradle, where the plugin was never applied.
        assertNull(builderOf(ProjectBuilder.builder().build()));
    }

    @Test
    void registersOnIncludedBuildsOnceTheRootProjectIsEvaluated() {
        Project includedRoot = ProjectBuilder.builder().withName("included").build();
        // Stands in for Gradle's included build: its target's mutable model is the included build's Gradle.
        BuildState target = (BuildState) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BuildState.class},
                (proxy, method, args) -> method.getName().equals("getMutableModel") ? includedRoot.getGradle() : null);
        // The closure calls only getTarget and then getMutableModel on these proxies; any other
        // method returns null.
        IncludedBuildInternal included = (IncludedBuildInternal) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IncludedBuildInternal.class},
                (proxy, method, args) -> method.getName().equals("getTarget") ? target : null);
        gradle.setIncludedBuilds(List.of(included));
        // The included build's registry has no builder before root and child finish evaluation.
        assertNull(builderOf(includedRoot));
        afterEvaluate();
        assertNotNull(builderOf(includedRoot));
    }
}
