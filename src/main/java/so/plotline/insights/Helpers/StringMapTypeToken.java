package so.plotline.insights.Helpers;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Custom type representation for generics: Protects type parameters from being erased by java's type handling
 */
public class StringMapTypeToken extends TypeToken<Map<String,String>> {

}
