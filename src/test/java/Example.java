// Stands in for Gradle's launcher: does the host's part of a build that an init script
// applies JetGradlePlugin to, through Gradle's own in-process host (ProjectBuilder).
// Arguments: a name adds a child project; key=value sets an extra property on the
// project named just before it, the root where none was.
import java.util.ArrayList;
import java.util.List;

import org.gradle.api.Project;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.project.ProjectStateInternal;
import org.gradle.api.invocation.Gradle;
import org.gradle.testfixtures.ProjectBuilder;
import org.gradle.tooling.provider.model.ToolingModelBuilderRegistry;

public class Example {

    public static void main(String[] args) {
        Project root = ProjectBuilder.builder().withName("root").build();
        List<Project> projects = new ArrayList<>();
        projects.add(root);
        Project current = root;
        for (String arg : args) {
            // Only the first '=' splits, so "a=b=c" sets a to "b=c".
            int eq = arg.indexOf('=');
            if (eq < 0) {
                // Every child hangs directly under root, never under the child named before it.
                current = ProjectBuilder.builder().withName(arg).withParent(root).build();
                projects.add(current);
            } else {
                current.getExtensions().getExtraProperties().set(arg.substring(0, eq), arg.substring(eq + 1));
            }
        }

        Gradle gradle = root.getGradle();
        gradle.getPluginManager().apply(JetGradlePlugin.class);
        ((GradleInternal) gradle).getBuildListenerBroadcaster().projectsLoaded(gradle);
        for (Project project : projects) {
            ((GradleInternal) gradle).getProjectEvaluationBroadcaster().beforeEvaluate(project);
        }
        for (Project project : projects) {
            ((ProjectInternal) project).getProjectEvaluationBroadcaster().afterEvaluate(project, new ProjectStateInternal());
        }

        for (Project project : projects) {
            ToolingModelBuilderRegistry registry = ((ProjectInternal) project).getServices().get(ToolingModelBuilderRegistry.class);
            // findJetModelBuilder returns null where nothing was registered, so this line throws
            // NullPointerException if registration failed.
            System.out.println(project.getPath() + ": " + JetGradlePlugin.findJetModelBuilder(registry).buildAll(ExtraModelBuilder.class.getName(), project));
        }
    }
}
