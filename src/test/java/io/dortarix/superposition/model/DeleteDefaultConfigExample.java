/*
 * Builds a DeleteDefaultConfigInput from command-line name=value arguments by handing the builder
 * an ArgumentReader, then prints the result. A malformed argument or a refused build is reported
 * on stderr with exit status 1. The reader stores the pairs first; during deserialize, readStruct
 * offers each stored name as a member, and readString returns the stored text for it.
 */
package io.dortarix.superposition.model;

import java.util.LinkedHashMap;
import java.util.Map;
import software.amazon.smithy.java.core.schema.Schema;
import software.amazon.smithy.java.core.serde.ShapeDeserializer;

/** Builds a DeleteDefaultConfigInput from name=value arguments and prints it. */
public final class DeleteDefaultConfigExample {
    public static void main(String[] args) {
        try {
            // Catching RuntimeException covers both a malformed argument from the reader and a
            // build that refuses the input, such as missing required members.
            System.out.println(DeleteDefaultConfigInput.builder().deserialize(new ArgumentReader(args)).build());
        } catch (RuntimeException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    /** The caller's reader: member values given as name=value. */
    static class ArgumentReader implements ShapeDeserializer {
        private final Map<String, String> values = new LinkedHashMap<>();

        ArgumentReader(String... args) {
            for (String arg : args) {
                // The limit of 2 keeps later '=' signs in the value: "key=a=b" gives name "key"
                // and value "a=b". "key" alone gives one element and is refused.
                String[] pair = arg.split("=", 2);
                if (pair.length < 2) {
                    throw new IllegalArgumentException("Expected name=value, got " + arg);
                }
                // A repeated name keeps its first position in the LinkedHashMap, but the later
                // value replaces the earlier one.
                values.put(pair[0], pair[1]);
            }
        }

        @Override
        public <T> void readStruct(Schema schema, T state, StructMemberConsumer<T> consumer) {
            for (String name : values.keySet()) {
                // Names are offered in argument order and looked up as members of the schema
                // passed in, so the reader itself never checks names.
                consumer.accept(state, schema.member(name), this);
            }
        }

        @Override
        public String readString(Schema schema) {
            return values.get(schema.memberName());
        }
    }
}
