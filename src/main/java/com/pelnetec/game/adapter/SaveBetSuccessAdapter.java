/*
 * Fills a save-bet tooltip list with a header row, one row per table player and a footer row
 * holding the remaining prize pool. Player rows show either the table amount or, when a player has
 * one drop left, the amount doubled with the calculation written out.
 */
package com.pelnetec.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetec.R;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;

public class SaveBetSuccessAdapter extends BaseAdapter {
    

    private Context context;
    private Table table;
    String[] headerData = { "User ID", "Saved Amount" }; 
    /**
     * The footer's second cell starts empty and is filled in the constructor from the table's
     * save-bet details.
     */
    String[] footerData = { "Remaining Prize",""};
    
    public SaveBetSuccessAdapter(Context context, Table table) {
        this.context = context;
        this.table = table;           
        footerData[1] = table.getSaveBetDetails().getRemainingPrizePool();
    }
    public int getCount() {        
       // The two extra rows are the header and footer. For example, with 3 players there are 5
       // rows: header at 0, players at 1 to 3 and footer at 4.
       return table.getPlayers().size()+2;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View	row = inflater.inflate(R.layout.save_bet_tooltip_listitem,null);
        
        // Backgrounds alternate by parity; the header and footer then override this with a solid
        // colour.
        if(position % 2==0){
        	row.setBackgroundResource(R.drawable.list_item_selector_1);
        }else{
        	row.setBackgroundResource(R.drawable.list_item_selector_2);
        }
        
        
        TextView label=(TextView)row.findViewById(R.id.text1);
        TextView shortDiscription = (TextView)row.findViewById(R.id.text2);
        ImageView ic_betIcon = (ImageView)row.findViewById(R.id.imagesavebet);
        
        
        
        if(position == 0){
            row.setBackgroundColor(context.getResources().getColor(R.color.lobbydetailsbg));
            label.setText(headerData[0]);
            shortDiscription.setText(headerData[1]);
            ic_betIcon.setVisibility(View.GONE);
        }else if(position == (getCount()-1)){
            row.setBackgroundColor(context.getResources().getColor(R.color.lobbydetailsbg));
            label.setText(footerData[0]);
            shortDiscription.setText(footerData[1]);            
            ic_betIcon.setImageResource(R.drawable.trophe_new);            
        }else{
            // The header takes position 0, so position-1 maps the row back to its player index.
            GamePlayer player = (GamePlayer)table.getPlayers().get(position-1);
            label.setText(player.getPlayerName());
            
            double totalAmount= Double.parseDouble(table.getTableAmount());
            Double midPrice=totalAmount; 
            // A remaining-drops value of "1" doubles the amount. A table amount "50" then shows
            // "50x2 = 100.0"; otherwise the text is "50.0", because the Double is turned into a
            // string.
            if(player.getSaveBetInfo().getRemainingDrops().equalsIgnoreCase("1")){
            	 midPrice = totalAmount *2;            	
            	
            	shortDiscription.setText(table.getTableAmount() + "x2 = " +  midPrice);
            }else{
            	shortDiscription.setText(midPrice+"");
            }
        }
        return row;        
    }
	
}
