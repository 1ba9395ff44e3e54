// Stand-in for smithy-java core, which no registry here serves.
package software.amazon.smithy.java.core.schema;

public final class SchemaUtils {
    private SchemaUtils() {
    }

    /** Returns value when actual is the very member expected; refuses any other schema. */
    public static Object validateSameMember(Schema expected, Schema actual, Object value) {
        if (expected != actual) {
            throw new IllegalArgumentException("Expected member " + expected.id() + ", got " + actual.id());
        }
        return value;
    }
}
