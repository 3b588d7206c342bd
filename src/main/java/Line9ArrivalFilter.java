/*
 * Checks that trains "id009" and "id009_2" arrive at steady 400 ms intervals, using INFO records
 * containing " llega a la estacion " with the train id and station as the two parameters. Each
 * arrival must fall within 60 ms of the previous arrival plus 400 ms, stored per train in
 * simulation.lastArrivalTimes, and any miss clears simulation.sequenceOk.
 */
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

class Line9ArrivalFilter implements Filter {
    final MetroSimulation simulation;

    Line9ArrivalFilter(MetroSimulation simulation) {
        this.simulation = simulation;
    }


    @Override
    public boolean isLoggable(LogRecord record){

        if (record.getLevel() == Level.INFO && record.getMessage().contains(" llega a la estacion ") 	&&
                record.getParameters() != null && record.getParameters().length==2) 				{


            if( record.getParameters()[0].equals("id009")) {

                // An arrival at 2000 predicts 2400, so the next one passes from 2341 to 2459.
                simulation.sequenceOk = simulation.sequenceOk &&
                        Math.abs(record.getMillis() - simulation.lastArrivalTimes[4] ) < 60L;

                simulation.lastArrivalTimes[4] = record.getMillis() + 400L;
                simulation.arrivalCount++;


            }

        }

        if (record.getLevel() == Level.INFO && record.getMessage().contains(" llega a la estacion ") 	&&
                record.getParameters() != null && record.getParameters().length==2) 				{


            if( record.getParameters()[0].equals("id009_2")) {

                // Train "id009_2" uses slot 0, and its arrivals are not added to
                // simulation.arrivalCount.
                simulation.sequenceOk = simulation.sequenceOk &&
                        Math.abs(record.getMillis() - simulation.lastArrivalTimes[0] ) < 60L;

                simulation.lastArrivalTimes[0] = record.getMillis() + 400L;


            }

        }

        // Return always true
        return true;
    }
}
