CREATE TABLE IF NOT EXISTS articolo (codice varchar(20) primary key, descrizione varchar(100), prezzo numeric(10,2));
