// Stand-in for smithy-java core, which no registry here serves.
package software.amazon.smithy.java.core.schema;

import software.amazon.smithy.model.shapes.ShapeId;
import software.amazon.smithy.model.traits.Trait;

public final class PreludeSchemas {
    public static final Schema STRING = new Schema(ShapeId.from("smithy.api#String"), new Trait[0], null, -1);

    private PreludeSchemas() {
    }
}
