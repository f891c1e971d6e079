package unnamed;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * JSON key of a field: the name given by one of the app's key annotations (awg, SerializedName,
 * JsonField, JsonKey, SerializedField), otherwise the field name.
 */
final class AnnotatedFieldNaming implements FieldNamingStrategy {

    @Override
    public String translateName(Field field) {
        awg awg = field.getAnnotation(awg.class);
        if (awg != null) {
            return awg.a();
        }
        SerializedName serializedName = field.getAnnotation(SerializedName.class);
        if (serializedName != null) {
            return serializedName.value();
        }
        JsonField jsonField = field.getAnnotation(JsonField.class);
        if (jsonField != null) {
            return jsonField.value().length() > 0 ? jsonField.value() : jsonField.name();
        }
        JsonKey jsonKey = field.getAnnotation(JsonKey.class);
        if (jsonKey != null) {
            return jsonKey.name();
        }
        SerializedField serializedField = field.getAnnotation(SerializedField.class);
        if (serializedField != null) {
            return serializedField.name();
        }
        return field.getName();
    }
}
