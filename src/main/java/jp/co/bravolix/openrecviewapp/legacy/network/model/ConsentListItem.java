/*
 * Parses a JSON array into ConsentItem objects with Gson; the anonymous TypeToken subclass keeps
 * the element type so each entry is built as a ConsentItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class	ConsentListItem	extends	ListItem<ConsentItem>	{
@Override
public void	setItems(Gson	gson,	String	json)	{
        setItems((List) gson.fromJson(json,	new	TypeToken<ArrayList<ConsentItem>>()	{
        }.getType()));
        }
        }
