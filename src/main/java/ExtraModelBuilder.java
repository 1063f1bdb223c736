/*
 * Serves a project's extra properties as a tooling model, answering only to a model name equal to
 * this class's fully qualified name.
 */
import org.gradle.api.Project;
import org.gradle.tooling.provider.model.ToolingModelBuilder;

public class ExtraModelBuilder implements ToolingModelBuilder {

    @Override
    public boolean canBuild(String modelName) {
        return ExtraModelBuilder.class.getName().equals(modelName);
    }

    @Override
    public Object buildAll(String modelName, Project project) {
        return project.getExtensions().getExtraProperties().getProperties();
    }
}
